/*
 * Finishes the SplashaActivity when the attached view is clicked, so the splash screen ends on the
 * user's tap.
 */
package unnamed;

import android.view.View;

import com.hodo.SplashaActivity;

public final class SplashCloseListener implements View.OnClickListener {
    private SplashaActivity activity;

    public SplashCloseListener(SplashaActivity splashaActivity) {
        this.activity = splashaActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
