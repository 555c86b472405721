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

    // Acts only when c.b() holds or the state is paused. c.c chooses which call runs.
    if(VideoLayout.c(layout).b() ||
        (VideoLayout.c(layout).a == VideoState.VIDEO_PAUSED)) {
      if(VideoLayout.c(layout).c) {
        VideoLayout.a(layout);
        if (VideoLayout.g(layout).c == 18) {
          VideoLayout.a(layout, true);
        }
      } else {
        VideoLayout.r(layout);
        if (VideoLayout.g(layout).c == 18) {
          VideoLayout.a(layout, false);
        }
      }
    }
    // false leaves the touch unconsumed, so the view still receives it.
    return false;
  }
}
