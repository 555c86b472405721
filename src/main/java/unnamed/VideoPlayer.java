/*
 * Holds a single shared MediaPlayer and the video fields as statics. startBannerVideo and
 * startDoubleVideo each start a thread that, unless isPrepared is set, calls prepareMediaPlayer
 * and attaches a prepared listener. That listener clears the flag again. videoUrl must be set
 * before preparing, since it becomes the data source.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.hodo.HodoADView;

import java.io.IOException;

public final class VideoPlayer
{
  public static MediaPlayer mediaPlayer;
  public static boolean isPrepared = false;
  public static String videoUrl;
  public static String videoPath;
  public static String videoTitle;
  public static String videoId;
  public static int videoWidth;
  public static int videoHeight;

  public static void prepareMediaPlayer()
  {
    AdUtils.logDebug("video", "setMediaPlayer");
    AdUtils.logDebug("video", "VideoPool.videoUrl=" + videoUrl);
    try
    {
      mediaPlayer = new MediaPlayer();
      // Stream type 3 is AudioManager.STREAM_MUSIC, and the volume is set to zero, so playback is
      // silent.
      mediaPlayer.setAudioStreamType(3);
      mediaPlayer.setDataSource(videoUrl);
      // prepareAsync returns at once; preparation completes later and reaches the listener the
      // thread attaches after this method returns. Errors are only logged, which can leave
      // mediaPlayer unprepared.
      mediaPlayer.prepareAsync();
      mediaPlayer.setVolume(0.0F, 0.0F);
    }
    catch (IllegalArgumentException e)
    {
      AdUtils.logError("video", "IllegalArgumentException:" + e);
    }
    catch (IllegalStateException e)
    {
      AdUtils.logError("video", "IllegalStateException:" + e);
    }
    catch (IOException e)
    {
      AdUtils.logError("video", "IOException:" + e);
    }
  }

  public static void startDoubleVideo(Context context, final HodoADView view)
  {
    AdUtils.logError("video", "setDoubleVideoView");
    new DoubleVideoThread(view, context).start();
  }

  public static void startBannerVideo(final HodoADView view)
  {
    AdUtils.logError("video", "setBannerVideoview");
    AdUtils.logError("video", "isPrepare=" + isPrepared);
    new BannerVideoThread(view).start();
  }
}
