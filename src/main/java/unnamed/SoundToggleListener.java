/*
 * Toggles the splash video's sound on each click. The activity's soundOn flag is flipped and the
 * sound button shows the matching silent-mode icon. The shared VideoPlayer.mediaPlayer volume is
 * set to full (1.0) or to zero on both channels.
 */
package unnamed;

import android.view.View;

import com.hodo.SplashaActivity;

public final class SoundToggleListener implements View.OnClickListener {
    private SplashaActivity activity;

    public SoundToggleListener(SplashaActivity splashaActivity) {
        this.activity = splashaActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception, such as from an unset media player, is swallowed; the flag and the icon
        // may already have changed by then.
        try {
            if (!this.activity.soundOn) {
                this.activity.soundOn = true;
                this.activity.soundButton
                        .setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                VideoPlayer.mediaPlayer.setVolume(1.0f, 1.0f);
                return;
            }
            this.activity.soundOn = false;
            this.activity.soundButton
                    .setImageResource(android.R.drawable.ic_lock_silent_mode);
            VideoPlayer.mediaPlayer.setVolume(0.0f, 0.0f);
        } catch (Exception e) {
        }
    }
}
