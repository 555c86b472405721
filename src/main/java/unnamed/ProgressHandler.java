/*
 * Handler that applies PlaybackListener progress messages to the controller's seek bar, with arg1
 * as the progress and arg2 as the secondary progress. A null controller drops the message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.vast.VideoLayout;

final class ProgressHandler extends Handler {
  private PlaybackListener owner;

  /**
   * The owner supplies the layout through its package-visible field.
   */
  ProgressHandler(PlaybackListener callback) {
    super();
    this.owner = callback;
  }

  @Override
  public final void handleMessage(Message msg) {
    int progress = msg.arg1;
    int max = msg.arg2;
    if (VideoLayout.getController(owner.layout) != null) {
      VideoLayout.getController(owner.layout).getSeekBar().setProgress(progress);
      VideoLayout.getController(owner.layout).getSeekBar().setSecondaryProgress(max);
    }
  }
}
