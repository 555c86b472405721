/*
 * Runs when the shared VideoPlayer.mediaPlayer finishes preparing. If the ad view is visible it
 * shows the video; otherwise it releases the player. Both paths clear isPrepared, so a later start
 * can prepare again.
 */
package unnamed;

import android.media.MediaPlayer;

import com.hodo.HodoADView;

final class BannerPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  private final HodoADView view;

  BannerPreparedListener(BannerVideoThread bannerVideoThread, HodoADView view)
  {
    this.view = view;
  }

  @Override
  public final void onPrepared(MediaPlayer mp)
  {
    AdUtils.logError("video", "setBannerVideoview onPrepared!");
    // 0 is View.VISIBLE.
    if (this.view.getVisibility() == 0)
    {
      this.view.showVideo();
      VideoPlayer.isPrepared = false;
    }
    else
    {
      AdUtils.logError("video", "banner is not VISIBLE dont show video!");
      VideoPlayer.mediaPlayer.release();
      VideoPlayer.isPrepared = false;
    }
  }
}
