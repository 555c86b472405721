/*
 * While the video is playing or paused, a touch toggles the layout's controls according to
 * controlsShown. For sub-mode 18, it also sets the overlay banner to the opposite of the controls.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.VideoLayout;

public final class VideoTouchListener implements View.OnTouchListener {
  private VideoLayout layout;

  public VideoTouchListener(final VideoLayout _layout) {
    layout = _layout;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {

    // Acts only when the video plays or is paused. controlsShown chooses which call runs.
    if(VideoLayout.getState(layout).isPlaying() ||
        (VideoLayout.getState(layout).videoState == VideoState.VIDEO_PAUSED)) {
      if(VideoLayout.getState(layout).controlsShown) {
        VideoLayout.hideControls(layout);
        if (VideoLayout.getVideo(layout).subMode == 18) {
          // Hiding the controls shows the banner, and the else branch does the reverse.
          VideoLayout.setOverlayBannerShown(layout, true);
        }
      } else {
        VideoLayout.showControls(layout);
        if (VideoLayout.getVideo(layout).subMode == 18) {
          VideoLayout.setOverlayBannerShown(layout, false);
        }
      }
    }
    // Returning false lets the touch still reach the view's other handling.
    return false;
  }
}
