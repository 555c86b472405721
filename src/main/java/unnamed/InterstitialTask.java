/*
 * Runnable that sends the interstitial's tracking URLs (request type 6) with its config. It
 * swallows any exception, so a failed send never reaches the running thread.
 */
package unnamed;

import com.sec.android.ad.container.AdInterstitial;

public final class InterstitialTask implements Runnable
{
    private AdInterstitial interstitial;
    
    private InterstitialTask(final AdInterstitial interstitial) {
        this.interstitial = interstitial;
    }
    
    public InterstitialTask(final AdInterstitial interstitial, final byte marker) {
        this(interstitial);
    }
    
    public final void run() {
        try {
            AdInterstitial.getRequester(this.interstitial).dispatchRequest(6, AdInterstitial.getConfig(this.interstitial));
        }
        catch (Exception ex) {}
    }
}
