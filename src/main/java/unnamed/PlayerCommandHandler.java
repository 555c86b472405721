/*
 * Handler that turns command codes into VideoLayout calls. Every handled code except 102 first
 * calls keepControlsShown. Codes 106 and 107 seek 10000 forward or backward, 103 seeks to arg1,
 * 104 and 105 start and end a drag, and 101 only keeps the controls shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.vast.VideoLayout;

public final class PlayerCommandHandler extends Handler {
  private VideoLayout layout;

  public PlayerCommandHandler(final VideoLayout _layout) {
    super();
    layout = _layout;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch(msg.what) {
    case 106:
      VideoLayout.keepControlsShown(layout);
      VideoLayout.getVideo(layout).seekForward(10000);
      break;
    case 107:
      VideoLayout.keepControlsShown(layout);
      VideoLayout.getVideo(layout).seekBackward(10000);
      break;
    case 102: // volume change
      // A volume change leaves the controls' visibility alone.
      VideoLayout.getVideo(layout).setVolume(msg.arg1);
      break;
    case 103: // seek
      VideoLayout.keepControlsShown(layout);
      VideoLayout.getVideo(layout).seekTo(msg.arg1);
      break;
    case 104:
      VideoLayout.keepControlsShown(layout);
      // While dragging is true, release() skips fitVideo().
      VideoLayout.getState(layout).dragging = true;
      // The flag is set before onDragStart and cleared before onDragEnd, so release sees dragging
      // for the whole drag.
      VideoLayout.getVideo(layout).onDragStart();
      break;
    case 105:
      VideoLayout.keepControlsShown(layout);
      VideoLayout.getState(layout).dragging = false;
      VideoLayout.getVideo(layout).onDragEnd();
      break;
    case 101:
      VideoLayout.keepControlsShown(layout);
      break;
    default:
    }
  }
}
