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
    // Every command except 102 calls p first. 101 does nothing else.
    switch(msg.what) {
    case 106:
      VideoLayout.p(layout);
      // 106 and 107 come from the forward and backward seek buttons. Each passes the fixed value
      // 10000.
      VideoLayout.g(layout).b(10000);
      break;
    case 107:
      VideoLayout.p(layout);
      VideoLayout.g(layout).c(10000);
      break;
    case 102: // volume change
      VideoLayout.g(layout).setVolume(msg.arg1);
      break;
    case 103: // seek
      VideoLayout.p(layout);
      VideoLayout.g(layout).seekTo(msg.arg1);
      break;
    case 104:
      VideoLayout.p(layout);
      // While f is true, release() skips c.a().
      VideoLayout.c(layout).f = true;
      VideoLayout.g(layout).b();
      break;
    case 105:
      VideoLayout.p(layout);
      VideoLayout.c(layout).f = false;
      VideoLayout.g(layout).c();
      break;
    case 101:
      VideoLayout.p(layout);
      break;
    default:
    }
  }
}
