/*
 * Touch listener that posts empty message 101 to the VastControl's commands handler for every
 * touch event without consuming it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastControl;

public final class ControlTouchPassListener implements View.OnTouchListener {
  private VastControl control;

  public ControlTouchPassListener(final VastControl _control) {
    control = _control;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    control.commands.sendEmptyMessage(101);
    // False lets the view's own handlers still process the event.
    return false;
  }
}
