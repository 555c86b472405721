/*
 * Handler for a VideoLayout that acts on three message codes after the BaseAdHandler has seen each
 * message. Codes 7 and 9 pass a copy on through sendNotification, and 9 may then play the next
 * item or mute. Code 4 closes the video while closing, and otherwise plays the next item.
 */
package unnamed;

import android.os.Message;

import com.sec.android.ad.vast.VideoLayout;

public final class ControlMessageHandler extends BaseAdHandler {
  private VideoLayout layout;

  private ControlMessageHandler(final VideoLayout _layout) {
    super();
    layout = _layout;
  }

  @Override
  public final void handleMessage(Message msg) {
    // The base handler runs for every code, including those the switch ignores.
    super.handleMessage(msg);
    switch(msg.what) {
    case 7:
      // A copy is passed on because the Looper recycles msg once handleMessage returns.
      Message m7 = Message.obtain();
      m7.copyFrom(msg);
      VideoLayout.sendNotification(layout, m7);
      break;
    case 9:
      Message m9 = Message.obtain();
      m9.copyFrom(msg);
      VideoLayout.sendNotification(layout, m9);
      // Only arg2 == 0 goes on: playNext for a sub-mode of 16 or 18, otherwise mute.
      if(msg.arg2 == 0) {
        if (VideoLayout.getVideo(layout).subMode == 16
            || VideoLayout.getVideo(layout).subMode == 18) {
          VideoLayout.playNext(layout);
        } else {
          layout.player.setMuted(true);
        }
      }
      break;
    case 4:
      // Same guard as hideControls: while closing, only the video's close runs.
      if(VideoLayout.getState(layout).isClosing()) {
        if (VideoLayout.getVideo(layout) != null) {
          VideoLayout.getVideo(layout).close();
        }
      } else {
        VideoLayout.playNext(layout);
      }
      break;
    default:
    }
  }

  /**
   * Public constructor whose byte argument is ignored. It only picks this overload over the
   * private one.
   */
  public ControlMessageHandler(final VideoLayout _layout, final byte _null) {
    this(_layout);
  }
}
