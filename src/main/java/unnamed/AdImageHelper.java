/*
 * Holds no state: both constructors accept an image ad and discard it.
 */
package unnamed;

import com.sec.android.ad.container.AdImage;

public final class AdImageHelper
{
    private AdImageHelper(final AdImage imageAd) {
    }
    
    public AdImageHelper(final AdImage imageAd, final byte marker) {
        this(imageAd);
    }
}
