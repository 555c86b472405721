/*
 * Owns an ad placement and reads its queue of responses in order, and supplies a default ad size.
 * createPlacement must be called before the queue methods; until then they hit a null placement,
 * catch the resulting exception and report no ad.
 */
package unnamed;

public final class AdSession {

    public AdPlacement placement;

    private StandardAdSize adType;

    /**
     * Lazily defaults to BANNER, so it never returns null.
     */
    public final StandardAdSize getAdType() {
        if (adType == null) {
            adType = StandardAdSize.BANNER;
        }
        return adType;
    }

    /**
     * Any earlier placement and its queued responses are replaced.
     */
    public final AdPlacement createPlacement() {
        placement = new AdPlacement(this);
        return placement;
    }

    /**
     * True only while the cursor has items left; this differs from hasAds, which ignores the
     * cursor.
     */
    public final boolean hasAdAvailable() {
        try {
            AdQueue q = placement.queue;
            int adNum = q.items.size();

            if (q.index < adNum) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the item at the cursor and advances it; at the end it resets the cursor to 0 and
     * returns null once. With two items A and B the calls return A, B, null, A and so on. A null
     * entry stored in the list also resets the cursor.
     */
    public final AdResponse nextAd() {
        AdResponse adResp = null;

        try {
            AdQueue q = placement.queue;
            int adNum = q.items.size();

            if (q.index < adNum) {
                adResp = (AdResponse) q.items.get(q.index);
                if (adResp == null) {
                    q.index = 0;
                    adResp = null;
                } else {
                    ++q.index;
                }
            } else {
                q.index = 0;
                adResp = null;
            }

            return adResp;
        } catch (Exception e) {

            adResp = null;
        }
        return null;
    }

    /**
     * True if any item was ever added, wherever the cursor stands.
     */
    public final boolean hasAds() {
        try {
            AdQueue q = placement.queue;
            if (!q.items.isEmpty()) {

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

            return false;
        }
    }
}
