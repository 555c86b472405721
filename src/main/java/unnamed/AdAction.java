/*
 * Holds the link item of an ad action, which is built together with the action itself.
 */
package unnamed;

public final class AdAction {

    public AdActionItem link;

    public AdAction(AdSession session) {
        link = new AdActionItem(this);
        new ParamMap(session);
    }
}
