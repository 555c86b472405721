/*
 * Click listener for a VastAdLayout: when the layout's hasClickThrough flag is true, a click calls
 * onPrepared on the layout's player.
 */
package unnamed;

import android.view.View;

import com.sec.android.ad.vast.view.VastAdLayout;

/**
 * Clicks do nothing unless hasClickThrough is true.
 */
public final class AdLayoutClickListener implements View.OnClickListener {
  private VastAdLayout layout;

  public AdLayoutClickListener(final VastAdLayout _layout) {
    layout = _layout;
  }

  @Override
  public final void onClick(final View v) {
    if (layout.hasClickThrough) {
      VastAdLayout.getPlayer(layout).onPrepared();
    }
  }

}
