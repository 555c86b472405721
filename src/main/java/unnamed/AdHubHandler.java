/*
 * Handler that turns message 1 into an ad request on the hub view, but only while the view's
 * window is visible.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.AdHubView;

public final class AdHubHandler extends Handler {
    private AdHubView hubView;

    private AdHubHandler(final AdHubView adHubView) {
        super();
        this.hubView = adHubView;
    }

    public AdHubHandler(final AdHubView adHubView, final byte marker) {
        this(adHubView);
    }

    public final void handleMessage(final Message message) {
        // 0 is View.VISIBLE. A message that arrives while the window is hidden is dropped, not
        // deferred.
        if (message.what == 1 && this.hubView.getWindowVisibility() == 0) {
            AdHubView.startRequest(this.hubView, 1);
        }
    }
}
