/*
 * Touch listener that posts empty message 101 to the VastController's handler g for every touch
 * event and consumes it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastController;

public final class ControllerTouchConsumeListener implements View.OnTouchListener {
  private VastController controller;

  public ControllerTouchConsumeListener(final VastController _controller) {
    controller = _controller;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    this.controller.g.sendEmptyMessage(101);
    // True consumes the event, so the view's own handlers do not run.
    return true;
  }
}
