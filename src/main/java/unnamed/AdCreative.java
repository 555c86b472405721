/*
 * Holds the duration of an ad creative, plus the media and tracking map it builds on demand, each
 * tied to the creative's session.
 */
package unnamed;

public final class AdCreative {
    
    final AdSession session;
    public AdMedia media;
    public ParamMap tracking;
    public int duration;

    public AdCreative(AdSession session1) {
        super();
        session = session1;
    }

    /**
     * Each call builds a new AdMedia and replaces the one stored before it; createTracking works
     * the same way for the tracking map.
     */
    public final AdMedia createMedia() {
        media = new AdMedia(session);
        return media;
    }

    public final ParamMap createTracking() {
        tracking = new ParamMap(session);
        return tracking;
    }
}
