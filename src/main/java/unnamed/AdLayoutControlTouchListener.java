/*
 * Touch listener for a VastAdLayout that posts empty message 101 to the layout's commands handler
 * on every touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastAdLayout;

public final class AdLayoutControlTouchListener implements View.OnTouchListener {
  private VastAdLayout layout;

  public AdLayoutControlTouchListener(final VastAdLayout _layout) {
    layout = _layout;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    layout.commands.sendEmptyMessage(101);
    // Returning true consumes the event, so the view's own touch and click handling does not run.
    return true;
  }
}
