/*
 * Touch listener that posts empty message 101 to the VastAdLayout's commands handler for every
 * touch event and consumes each one.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastAdLayout;

public final class AdLayoutShowControlsTouchListener implements View.OnTouchListener {

  private VastAdLayout layout;

  public AdLayoutShowControlsTouchListener(final VastAdLayout _layout) {
    layout = _layout;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    layout.commands.sendEmptyMessage(101);
    // True consumes the event, so nothing else on the view reacts to it.
    return true;
  }

}
