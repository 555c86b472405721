/*
 * Runnable that fires the hub view's tracking URLs (request type 6) with the manager's current
 * config. It skips them when the view's status reports noRoom. The call does blocking network I/O.
 */
package unnamed;

import com.sec.android.ad.AdHubView;

public final class ImpressionTask implements Runnable {
    private AdHubView hubView;

    private ImpressionTask(final AdHubView adHubView) {
        this.hubView = adHubView;
    }

    ImpressionTask(final AdHubView adHubView, final byte marker) {
        this(adHubView);
    }

    public final void run() {
        try {
            if (!AdHubView.getStatus(this.hubView).noRoom) {
                AdHubView.getRequester(this.hubView).dispatchRequest(6, AdHubView.getManager(this.hubView).config);
            }
        }
        catch (Exception e) {
            // Fail silently on impression errors
        }
    }
}
