package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.hodo.HodoADView;
import com.hodo.SplashaActivity;

/**
 * Once the banner's video is prepared again, it plays full screen. Like the banner's listener it
 * clears isPrepared, so that a new preparation can start.
 */
final class DoubleVideoPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  private final Context context;

  DoubleVideoPreparedListener(DoubleVideoThread thread, HodoADView view, Context context)
  {
    this.context = context;
  }

  @Override
  public final void onPrepared(MediaPlayer mp)
  {
    AdUtils.logError("video", "setDoubleVideoView onPrepared!");
    VideoPlayer.isPrepared = false;
    this.context.startActivity(new Intent(this.context, SplashaActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
