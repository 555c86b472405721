/*
 * On touch-down, posts message 101 to the VastController's handler g, then pauses the controller
 * if it is playing and plays it otherwise.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastController;

public final class ControllerPlayPauseTouchListener implements View.OnTouchListener {
  private VastController controller;

  public ControllerPlayPauseTouchListener(final VastController _controller) {
    controller = _controller;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    // Only ACTION_DOWN toggles, so move and up events of the same tap do nothing.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      this.controller.g.sendEmptyMessage(101);
      if (controller.isPlaying()) {
        controller.pause();
      } else {
        controller.play();
      }
    }
    // False leaves the event to the view.
    return false;
  }
}
