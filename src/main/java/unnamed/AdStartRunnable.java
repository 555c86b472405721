/*
 * When run, starts the activity's player, reading the player field at that moment rather than at
 * construction.
 */
package unnamed;

import com.sec.android.ad.AdActivity;

public final class AdStartRunnable implements Runnable {
    private AdActivity activity;

    public AdStartRunnable(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.player.start();
    }
}
