/*
 * Forwards seek bar drags to the controller's handler as message 103, with the new progress in
 * arg1.
 */
package unnamed;

import android.os.Message;
import android.widget.SeekBar;

import com.sec.android.ad.vast.view.VastController;

public final class VastSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private VastController v_controller;
	
	public VastSeekBarListener(VastController ctrler) {
		this.v_controller = ctrler;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user changes are sent. Progress set from code arrives with fromUser false, so
		// moving the bar from code sends no message 103.
		if (fromUser) {
			Message msg = Message.obtain();
			msg.what = 103;
			msg.arg1 = progress;
			this.v_controller.handler.sendMessage(msg);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
