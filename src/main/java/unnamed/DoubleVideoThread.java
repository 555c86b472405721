/*
 * Prepares the shared media player on a background thread, like BannerVideoThread, but logs
 * isPrepared first. It then attaches a DoubleVideoPreparedListener, which receives both the view
 * and the context.
 */
package unnamed;

import android.content.Context;

import com.hodo.HodoADView;

final class DoubleVideoThread extends Thread
{
  private final HodoADView view;
  private final Context context;

  DoubleVideoThread(HodoADView view, Context context)
  {
    this.view = view;
    this.context = context;
  }

  @Override
  public final void run()
  {
    AdUtils.logError("video", "isPrepare=" + VideoPlayer.isPrepared);
    if (!VideoPlayer.isPrepared)
    {
      VideoPlayer.isPrepared = true;
      VideoPlayer.prepareMediaPlayer();
      VideoPlayer.mediaPlayer.setOnPreparedListener(new DoubleVideoPreparedListener(this, this.view, this.context));
    }
  }
}
