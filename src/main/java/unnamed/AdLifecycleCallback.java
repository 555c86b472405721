/*
 * Relays player lifecycle events to an AdHubView. Each of onStart, onPause and onEnd first sets
 * the shared clicked flag: false for start and pause, true for end. Each then acts only when
 * shouldHandleVisibility agrees: start and pause call startRefresh, and end calls stopRefresh.
 * When the ad data's server info has adType 6 or 7, the same event is passed on to the hub view's
 * own player listener.
 */
package unnamed;

import android.view.View;

import com.sec.android.ad.AdHubView;

public final class AdLifecycleCallback implements PlayerListener {
    private AdHubView hubView;

    public AdLifecycleCallback(AdHubView hubView) {
        this.hubView = hubView;
    }

    /**
     * True only when the ad state is not visible, the window is VISIBLE, and either refresh is
     * disabled or the ad is playing and not expanded. Example: visible false, window VISIBLE,
     * refresh enabled, playing true and not expanded gives true. If visible is true the result is
     * false whatever the rest holds.
     */
    private boolean shouldHandleVisibility() {
        return (AdHubView.getAdState(this.hubView).visible || this.hubView
                .getWindowVisibility() != View.VISIBLE) ? false
                : (!this.hubView.isRefreshEnabled() || (AdHubView.getAdState(this.hubView).playing && !AdHubView
                        .getAdState(this.hubView).isExpanded())) ? true : false;
    }

    @Override
    public final void onStart() {
        AdHubView.getAdState(this.hubView).clicked = false;
        if (shouldHandleVisibility()) {
            this.hubView.startRefresh();
            // Refresh has already been started at this point, so missing ad data only skips the
            // forwarding.
            if (AdHubView.getAdData(this.hubView) == null) {
                return;
            }
            // Null server info also skips forwarding; adType values other than 6 and 7 fall to
            // default.
            if (AdHubView.getAdData(this.hubView).serverInfo != null) {
                switch (AdHubView.getAdData(this.hubView).serverInfo.adType) {
                    case 6:
                    case 7:
                        AdHubView.getPlayerListener(this.hubView).onStart();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void onPause() {
        AdHubView.getAdState(this.hubView).clicked = false;
        if (shouldHandleVisibility()) {
            this.hubView.startRefresh();
            if (AdHubView.getAdData(this.hubView) == null) {
                return;
            }
            if (AdHubView.getAdData(this.hubView).serverInfo != null) {
                switch (AdHubView.getAdData(this.hubView).serverInfo.adType) {
                    case 6:
                    case 7:
                        AdHubView.getPlayerListener(this.hubView).onPause();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void onEnd() {
        AdHubView.getAdState(this.hubView).clicked = true;
        if (shouldHandleVisibility()) {
            this.hubView.stopRefresh();
            if (AdHubView.getAdData(this.hubView) == null) {
                return;
            }
            if (AdHubView.getAdData(this.hubView).serverInfo != null) {
                switch (AdHubView.getAdData(this.hubView).serverInfo.adType) {
                    case 6:
                    case 7:
                        AdHubView.getPlayerListener(this.hubView).onEnd();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
