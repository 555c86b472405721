/*
 * Relays interstitial messages, after the base handler has processed them, to the ad's activity
 * handler and to the static mainHandler. Code 7 sends 22 to the activity handler and 7 to
 * mainHandler, then shows the interstitial. Code 9 sends 22, then 9 to mainHandler, then 11. Codes
 * 11, 21 and 22 go to the activity handler unchanged, and other codes stop here.
 */
package unnamed;

import android.os.Message;

import com.sec.android.ad.container.AdInterstitial;

public final class InterstitialHandler extends BaseAdHandler
{
    private AdInterstitial interstitial;
    
    public InterstitialHandler(final AdInterstitial interstitial) {
        super();
        this.interstitial = interstitial;
    }
    
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 7: {
                AdInterstitial.getActivityHandler(this.interstitial).sendEmptyMessage(22);
                AdInterstitial.mainHandler.sendEmptyMessage(7);
                // Shown only after both notifications are queued.
                AdInterstitial.show(this.interstitial);
                break;
            }
            case 9: {
                AdInterstitial.getActivityHandler(this.interstitial).sendEmptyMessage(22);
                AdInterstitial.mainHandler.sendEmptyMessage(9);
                AdInterstitial.getActivityHandler(this.interstitial).sendEmptyMessage(11);
                break;
            }
            case 11: {
                AdInterstitial.getActivityHandler(this.interstitial).sendEmptyMessage(11);
                break;
            }
            case 21: {
                AdInterstitial.getActivityHandler(this.interstitial).sendEmptyMessage(21);
                break;
            }
            case 22: {
                AdInterstitial.getActivityHandler(this.interstitial).sendEmptyMessage(22);
                break;
            }
            default: {
                break;
            }
        }
    }
}
