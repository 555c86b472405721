/*
 * On each touch-down, posts message 101 to the VastAdLayout's commands handler, then pauses if the
 * layout is playing and plays otherwise.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastAdLayout;

public final class AdLayoutPlayPauseTouchListener implements View.OnTouchListener {
  private VastAdLayout layout;

  public AdLayoutPlayPauseTouchListener(final VastAdLayout _layout) {
    layout = _layout;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    // Only ACTION_DOWN toggles, so the move and up events of one tap cannot flip it back.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      layout.commands.sendEmptyMessage(101);
      if (layout.isPlaying()) {
        layout.pause();
      } else {
        layout.play();
      }
    }
    // Returning false lets the view still handle the event.
    return false;
  }
}
