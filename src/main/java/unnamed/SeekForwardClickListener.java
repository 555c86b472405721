/*
 * Click listener that posts empty message 106 to the VastController's handler g on every click.
 */
package unnamed;

import android.view.View;

import com.sec.android.ad.vast.view.VastController;

public final class SeekForwardClickListener implements View.OnClickListener {
  private VastController controller;

  public SeekForwardClickListener(final VastController _controller) {
    controller = _controller;
  }

  @Override
  public final void onClick(final View v) {
    this.controller.g.sendEmptyMessage(106);
  }
}
