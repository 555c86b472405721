/*
 * Once the MediaPlayer is prepared, marks the view prepared, stores the video size scaled by
 * view.scale and sets state MP_PREPARED. A pending seek is then applied and playback paused;
 * otherwise the listener's onComplete runs. Finally the target state becomes 0.
 */
package unnamed;

import android.media.MediaPlayer;

import com.sec.android.ad.vast.view.VastView;

public final class VastPreparedListener implements MediaPlayer.OnPreparedListener {
	private VastView v_view;

	public VastPreparedListener(VastView handler) {
		this.v_view = handler;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaplayer) {
		VastView.setPrepared(v_view, true);
		// The cast truncates, so a 641-pixel-wide video at scale 0.75 gives 480, not 480.75.
		VastView.setVideoWidth(v_view, (int) (mediaplayer.getVideoWidth() * v_view.scale));
		VastView.setVideoHeight(v_view, (int) (mediaplayer.getVideoHeight() * v_view.scale));
		v_view.status.state = PlayerState.MP_PREPARED;
		VastView.getViewListener(v_view).hideControls();

		if (VastView.isSeekPending(v_view)) {
			// Seek를 처리한다
			VastView.setSeekPending(v_view, false);
			// A position of 0 is not sought, since a freshly prepared player already starts there.
			if (VastView.getSeekPosition(v_view) > 0) {
				VastView.getMediaPlayer(v_view).seekTo(VastView.getSeekPosition(v_view));
			}
			v_view.pause();
			VastView.getViewListener(v_view).setFullscreen(false);
		}
		else {
			VastView.getViewListener(v_view).onComplete();
		}
		VastView.setTargetState(v_view, 0);

		if (v_view.playMode != 18) {
			VastView.getViewListener(v_view).stop();
		}
	}
}
