/*
 * Handles a click on the double video ad. It passes the ad URL length to AdUtils.logDebug and
 * records an "openVideoAdView|" entry with the video path through a new DoubleVideoTracker. It
 * then opens AdDebug.adUrl with code 1, but only when that URL is non-empty.
 */
package unnamed;

import android.view.View;

import com.hodo.SplashaActivity;

public final class DoubleVideoClickListener implements View.OnClickListener {
    private SplashaActivity activity;

    public DoubleVideoClickListener(SplashaActivity splashaActivity) {
        this.activity = splashaActivity;
    }

    @Override
    public final void onClick(View view) {
        AdUtils.logDebug("click", "double video onClick:"
                + AdDebug.adUrl.length());
        DoubleVideoTracker doubleVideoTracker = new DoubleVideoTracker(
                this.activity);
        doubleVideoTracker.activity = this.activity;
        doubleVideoTracker.track("openVideoAdView|"
                + VideoPlayer.videoPath);
        // adUrl must be non-null by this point, because length() has already been called on it
        // above.
        if (AdDebug.adUrl.length() > 0) {
            AdDebug.openAd(this.activity, 1, AdDebug.adUrl);
        }
    }
}
