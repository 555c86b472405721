/*
 * Implements PlayerListener for a VideoLayout by recording screen state 3, 1 or 2 through
 * setScreenState and, once the video is prepared, asking layout.player to resume or pause. Each
 * method sets the state before calling the player, so the player reads the new value.
 */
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
    VideoLayout.setScreenState(layout, 3);
    // With no player, or before the video is prepared, only the state update happens.
    if(null != layout.player) {
      if (VideoLayout.getVideo(layout).prepared.isPrepared()) {
        // Mode 1001 goes through setFullscreen(true), while modes 1002 and 18 go through onStart.
        // Other modes do nothing more.
        if(1001 == VideoLayout.getMode(layout)) {
          layout.player.setFullscreen(true);
        } else if(1002 == VideoLayout.getMode(layout) || 18 == VideoLayout.getMode(layout)) {
          layout.player.onStart();
        }
      }
    }
  }

  @Override
  public final void onPause() {
    KeyguardManager kgMgr = (KeyguardManager) layout.getContext().getSystemService(Context.KEYGUARD_SERVICE);
    // When the keyguard is not restricting input, this acts like onStart. While it restricts
    // input, only state 1 is recorded and the player is left alone.
    if(false == kgMgr.inKeyguardRestrictedInputMode()) {
      VideoLayout.setScreenState(layout, 3);
      if(null != layout.player) {
        if (VideoLayout.getVideo(layout).prepared.isPrepared()) {
          if(1001 == VideoLayout.getMode(layout)) {
            layout.player.setFullscreen(true);
          } else if(1002 == VideoLayout.getMode(layout) || 18 == VideoLayout.getMode(layout)) {
            layout.player.onStart();
          }
        }
      }
    } else {
      VideoLayout.setScreenState(layout, 1);
    }
  }

  @Override
  public final void onEnd() {
    VideoLayout.setScreenState(layout, 2);
    if(null != layout.player) {
      if (VideoLayout.getVideo(layout).prepared.isPrepared()) {
        // Any mode except 0 calls onStart on the player after state 2 is recorded.
        if(VideoLayout.getMode(layout) != 0) {
          layout.player.onStart();
        }
      }
    }
  }
}
