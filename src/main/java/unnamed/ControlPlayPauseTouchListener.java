/*
 * On each touch-down, posts message 101 to the VastControl's commands handler, then pauses the
 * control if it is playing and plays it otherwise.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastControl;

public final class ControlPlayPauseTouchListener implements View.OnTouchListener {
  private VastControl control;

  public ControlPlayPauseTouchListener(final VastControl _control) {
    control = _control;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    // Only ACTION_DOWN toggles, so a single tap's later events cannot undo it.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      control.commands.sendEmptyMessage(101);
      if (control.isPlaying()) {
        control.pause();
      } else {
        control.play();
      }
    }
    // False leaves the event for the view's own handling.
    return false;
  }
}
