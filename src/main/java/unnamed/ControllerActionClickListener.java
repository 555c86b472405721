/*
 * Click listener that calls onPrepared on the player that VastController.getPlayer returns for its
 * controller, on every click and with no condition.
 */
package unnamed;

import android.view.View;

import com.sec.android.ad.vast.view.VastController;

public final class ControllerActionClickListener implements View.OnClickListener {
  private VastController controller;

  public ControllerActionClickListener(final VastController _controller) {
    controller = _controller;
  }

  @Override
  public final void onClick(View v) {
    VastController.getPlayer(controller).onPrepared();
  }
}
