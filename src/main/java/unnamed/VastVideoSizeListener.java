/*
 * On a video size change, stores the player's video size scaled by view.scale, fixes the surface
 * holder to that size, then calls the listener's release.
 */
package unnamed;

import android.media.MediaPlayer;

import com.sec.android.ad.vast.view.VastView;

public final class VastVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	private VastView v_view;

	public VastVideoSizeListener(VastView vastview) {
		this.v_view = vastview;
	}

	@Override
	public final void onVideoSizeChanged(MediaPlayer mediaplayer, int width, int height) {
		VastView.setVideoWidth(v_view, (int) (mediaplayer.getVideoWidth() * v_view.scale));
		VastView.setVideoHeight(v_view, (int) (mediaplayer.getVideoHeight() * v_view.scale));

		// MediaPlayer reports 0 while the size is not known, so zero in either dimension skips
		// setFixedSize rather than sizing the surface to 0.
		if (VastView.getVideoWidth(v_view) != 0 && VastView.getVideoHeight(v_view) != 0) {
			v_view.getHolder().setFixedSize(VastView.getVideoWidth(v_view), VastView.getVideoHeight(v_view));
		}
		PlayerControl listener = VastView.getViewListener(v_view);
		v_view.getWidth();
		v_view.getHeight();
		listener.release();
	}
}
