/*
 * Connects the splash video surface to the shared VideoPlayer.mediaPlayer. When the surface is
 * created, the player gets the holder as its display and is started. Surface changes and
 * destruction are only passed to AdUtils.logDebug.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.hodo.SplashaActivity;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public VideoSurfaceCallback(SplashaActivity splashaActivity) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
            int height) {
        AdUtils.logDebug("Video", "surfaceChanged ");
        AdUtils.logDebug("Video", "format= " + format);
        AdUtils.logDebug("Video", "width= " + width);
        AdUtils.logDebug("Video", "height= " + height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        AdUtils.logDebug("Video", "surfaceCreated");
        try {
            // setDisplay comes before start so that frames go to this surface. Any failure, such
            // as a null player, is caught and passed to logDebug.
            VideoPlayer.mediaPlayer.setDisplay(surfaceHolder);
            VideoPlayer.mediaPlayer.start();
        } catch (Exception e) {
            AdUtils.logDebug("Video", "mediaPlayer.setDisplay e" + e);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        AdUtils.logDebug("Video", "surfaceDestroyed");
    }
}
