/*
 * Records a MediaPlayer error by setting errorOccurred on the view and passing a text with both
 * error codes to the listener's setSource.
 */
package unnamed;

import android.media.MediaPlayer;

import com.sec.android.ad.vast.view.VastView;

public final class VastErrorListener implements MediaPlayer.OnErrorListener {

	private VastView v_view;
	
	public VastErrorListener(VastView view) {
		this.v_view = view;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int framewrok_err, int impl_err) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Media Player error, framewrok_err: ").append(framewrok_err).append(" impl_err: ").append(
		  impl_err);
		v_view.errorOccurred = true;
		VastView.getViewListener(v_view).setSource(buffer.toString());
		// Returning true tells MediaPlayer the error is handled, so the completion listener is not
		// called for it.
		return true;
	}
}
