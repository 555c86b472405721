package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

import com.sec.android.ad.vast.VideoLayout;

public final class ScreenStateHandler implements PlayerListener {
  private VideoLayout layout;

  public ScreenStateHandler(final VideoLayout _layout) {
    layout = _layout;
  }

  @Override
  public final void onStart() {
    // b is set to 3 before any delegation, and also when layout.b is null.
    VideoLayout.b(layout, 3);
    if(null != layout.b) {
      if (VideoLayout.g(layout).f.a()) {
        if(1001 == VideoLayout.e(layout)) {
          layout.b.setFullscreen(true);
        } else if(1002 == VideoLayout.e(layout) || 18 == VideoLayout.e(layout)) {
          layout.b.onStart();
        }
      }
    }
  }

  @Override
  public final void onPause() {
    KeyguardManager kgMgr = (KeyguardManager) layout.getContext().getSystemService(Context.KEYGUARD_SERVICE);
    // With the keyguard restricting input, only b(layout, 1) runs and playback is left alone.
    // Otherwise this matches onStart.
    if(false == kgMgr.inKeyguardRestrictedInputMode()) {
      VideoLayout.b(layout, 3);
      if(null != layout.b) {
        if (VideoLayout.g(layout).f.a()) {
          if(1001 == VideoLayout.e(layout)) {
            layout.b.setFullscreen(true);
          } else if(1002 == VideoLayout.e(layout) || 18 == VideoLayout.e(layout)) {
            layout.b.onStart();
          }
        }
      }
    } else {
      VideoLayout.b(layout, 1);
    }
  }

  @Override
  public final void onEnd() {
    VideoLayout.b(layout, 2);
    if(null != layout.b) {
      if (VideoLayout.g(layout).f.a()) {
        // Any nonzero mode calls layout.b.onStart, which pauses.
        if(VideoLayout.e(layout) != 0) {
          layout.b.onStart();
        }
      }
    }
  }
}
