/*
 * Seek bar listener that sends each progress change to the VastControl's commands handler as
 * message 102, with arg1 set to the new value. It then calls setVolume on the control directly.
 */
package unnamed;

import android.os.Message;
import android.widget.SeekBar;

import com.sec.android.ad.vast.view.VastControl;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  private VastControl control;

  public VolumeSeekBarListener(final VastControl _control) {
    control = _control;
  }

  @Override
  public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    // Runs for user and programmatic changes alike, since fromUser is not checked.
    Message msg = Message.obtain();
    msg.what = 102;
    msg.arg1 = progress;
    control.commands.sendMessage(msg);

    control.setVolume(progress);
  }

  /**
   * The start and end of a drag are ignored, and only the value changes act.
   */
  @Override
  public final void onStartTrackingTouch(final SeekBar s) {
  }

  @Override
  public final void onStopTrackingTouch(final SeekBar s) {
  }
}
