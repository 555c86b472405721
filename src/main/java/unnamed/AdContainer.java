/*
 * Holds one view of each ad kind and routes player events, layout and load requests to whichever
 * one is selected as current. selectAd picks the current ad from a config's gravity. onStart,
 * onPause, onEnd, addToLayout and handleRequest then act on that choice, and each does nothing
 * while it is null. selectAd copies a field's reference at call time, so an ad assigned to a field
 * afterwards is not used until selectAd runs again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sec.android.ad.container.Ad;
import com.sec.android.ad.container.AdCarousel;
import com.sec.android.ad.container.AdHtml;
import com.sec.android.ad.container.AdImage;
import com.sec.android.ad.container.AdText;

public final class AdContainer implements PlayerListener
{
    public View.OnClickListener clickListener;
    public AdImage imageAd;
    public AdHtml htmlAd;
    public AdText textAd;
    public AdCarousel carouselAd;
    public Ad currentAd;
    
    public AdContainer() {
        this.imageAd = null;
        this.htmlAd = null;
        this.textAd = null;
        this.carouselAd = null;
        this.currentAd = null;
        this.currentAd = this.imageAd;
    }
    
    public final void onStart() {
        if (this.currentAd != null) {
            this.currentAd.onPlayerStart();
        }
    }
    
    public final void addToLayout(final RelativeLayout relativeLayout) {
        if (this.currentAd != null) {
            // The ad is added using its own adWidth and adHeight as the layout size.
            relativeLayout.addView(this.currentAd, new ViewGroup.LayoutParams(this.currentAd.adWidth, this.currentAd.adHeight));
        }
    }
    
    /**
     * Gravity 1 or 6 picks the text ad, 2 or 8 the image ad, 7 the carousel, and 91 or 92 the HTML
     * ad. For example, gravity 8 makes currentAd the image ad. Any other value leaves the previous
     * choice in place.
     */
    public final void selectAd(final AdConfig adConfig) {
        switch (adConfig.gravity) {
            case 1:
            case 6: {
                this.currentAd = this.textAd;
                break;
            }
            case 2:
            case 8: {
                this.currentAd = this.imageAd;
                break;
            }
            case 7: {
                this.currentAd = this.carouselAd;
                break;
            }
            case 91:
            case 92: {
                this.currentAd = this.htmlAd;
                break;
            }
        }
    }
    
    public final void onPause() {
        if (this.currentAd != null) {
            this.currentAd.onPlayerPause();
        }
    }
    
    public final void handleRequest(final AdConfig adConfig) {
        if (this.currentAd != null) {
            this.currentAd.load(adConfig);
        }
    }
    
    public final void onEnd() {
        if (this.currentAd != null) {
            this.currentAd.onPlayerEnd();
        }
    }
    
    /**
     * Returns the carousel's show-seconds value, or 0 when no carousel is set.
     */
    public final int getCarouselCount() {
        if (this.carouselAd != null) {
            return this.carouselAd.getShowSeconds();
        }
        return 0;
    }
}
