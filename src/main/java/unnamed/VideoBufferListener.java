/*
 * While the VastView plays, each buffering update reports the position and buffered milliseconds
 * to the player. It shows controls during a window starting at controlsSecond and passes percent
 * progress to the VastView.
 */
package unnamed;

import android.media.MediaPlayer;

import com.sec.android.ad.vast.view.VastView;

public final class VideoBufferListener implements MediaPlayer.OnBufferingUpdateListener {
	
	public VideoBufferListener(VastView ref) {
		vastView = ref;
	}
	
	private VastView vastView;
	
	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (vastView.isPlaying()) {
			final int currentPosition = mp.getCurrentPosition();
			final int duration = mp.getDuration();
			// track progress
			final int progress = (int) (((float) currentPosition / duration) * 100);
			
			final int buffered = duration*percent/100;
			vastView.getPlayer(vastView).updateBuffer(currentPosition, buffered);
			
			// The check uses whole seconds, so with controlsSecond 5, positions from 5000 to 10999
			// ms show the controls.
			if (currentPosition/1000 >= vastView.controlsSecond && currentPosition/1000 <= vastView.controlsSecond + 5) {
				vastView.getPlayer(vastView).showControls();
			}
			// set our progress
			vastView.onProgress(vastView, progress);
		}
	}
}
