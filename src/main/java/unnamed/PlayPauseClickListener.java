package unnamed;

import android.view.View;

import com.sec.android.ad.vast.view.VastController;

public final class PlayPauseClickListener implements View.OnClickListener {
  private VastController controller;

  public PlayPauseClickListener(final VastController _controller) {
    controller = _controller;
  }

  @Override
  public final void onClick(View v) {
    // When isPlaying holds, the play image is shown and onStart pauses. Otherwise the pause image
    // is shown and setFullscreen(true) may resume.
    if (VastController.getState(controller).isPlaying()) {
      VastController.setImage(controller, VastController.getPlayPauseButton(controller),
          "image/vast/ms_play_01.png");
      VastController.getPlayer(controller).onStart();
    } else {
      VastController.setImage(controller, VastController.getPlayPauseButton(controller),
          "image/vast/ms_pause_01.png");
      VastController.getPlayer(controller).setFullscreen(true);
    }
    // 101 is sent after either branch.
    this.controller.g.sendEmptyMessage(101);
  }
}
