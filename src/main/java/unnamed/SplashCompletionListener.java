/*
 * Finishes the SplashaActivity as soon as the media player reports completion, so the splash
 * screen closes when playback reaches its end.
 */
package unnamed;

import android.media.MediaPlayer;

import com.hodo.SplashaActivity;

public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    private SplashaActivity activity;

    public SplashCompletionListener(SplashaActivity splashaActivity) {
        this.activity = splashaActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.finish();
    }
}
