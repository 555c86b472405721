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
            if (!AdHubView.b(this.hubView).e) {
                AdHubView.p(this.hubView).dispatchRequest(6, AdHubView.f(this.hubView).config);
            }
        }
        catch (Exception e) {
            // Fail silently on impression errors
        }
    }
}
