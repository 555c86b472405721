/*
 * Touch listener that posts empty message 101 to the VastControl's commands handler for every
 * touch event and consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastControl;

public final class ControlTouchConsumeListener implements View.OnTouchListener {
  private VastControl control;

  public ControlTouchConsumeListener(final VastControl _control) {
    control = _control;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    control.commands.sendEmptyMessage(101);
    // True stops the view's own touch and click handling.
    return true;
  }
}
