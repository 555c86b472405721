/*
 * Prepares the shared media player on a background thread, skipping it when isPrepared is already
 * set, and attaches a BannerPreparedListener for the view.
 */
package unnamed;

import com.hodo.HodoADView;

final class BannerVideoThread extends Thread
{
  private final HodoADView view;

  BannerVideoThread(HodoADView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    if (!VideoPlayer.isPrepared)
    {
      VideoPlayer.isPrepared = true;
      VideoPlayer.prepareMediaPlayer();
      VideoPlayer.mediaPlayer.setOnPreparedListener(new BannerPreparedListener(this, this.view));
    }
  }
}
