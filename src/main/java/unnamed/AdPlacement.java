/*
 * Holds a named ad placement together with the AdQueue built for its session.
 */
package unnamed;

public final class AdPlacement {

    public String name;
    public AdQueue queue;

    public AdPlacement(AdSession session) {
        queue = new AdQueue(session);
    }
}
