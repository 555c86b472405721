/*
 * When playback ends, pauses the view, sets its current state to 1000 and target state to -1, and
 * calls the listener's onError. It then sets end-of-stream from the errorOccurred flag raised by
 * VastErrorListener, and clears the flag so it counts once.
 */
package unnamed;

import android.media.MediaPlayer;

import com.sec.android.ad.vast.view.VastView;

public final class VastCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private VastView v_view;
	
	public VastCompletionListener(VastView parent) {
		this.v_view = parent;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mediaplayer) {
		this.v_view.pause();
		VastView.setCurrentState(v_view, 1000);
		VastView.setTargetState(v_view, -1);
		VastView.getViewListener(v_view).onError();
		
		if (this.v_view.errorOccurred) {
			this.v_view.errorOccurred = false;
			this.v_view.setEos(true);
		}
		else {
			this.v_view.setEos(false);
		}
	}
}
