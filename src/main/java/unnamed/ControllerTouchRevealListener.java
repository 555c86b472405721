/*
 * Touch listener that sends empty message 101 to the VastController's handler g on every touch
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastController;

public final class ControllerTouchRevealListener implements View.OnTouchListener {
  private VastController controller;

  public ControllerTouchRevealListener(final VastController _controller) {
    controller = _controller;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    controller.g.sendEmptyMessage(101);
    // Returning true consumes the event, so no click or other touch handling follows.
    return true;
  }
}
