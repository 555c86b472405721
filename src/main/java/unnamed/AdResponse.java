/*
 * Holds one ad response, meaning its creative and its action, which stay null until the matching
 * create method is called.
 */
package unnamed;

public final class AdResponse {

    final AdSession session;
    public AdCreative creative;
    public AdAction action;

    public AdResponse(AdSession session1) {
        session = session1;
        creative = null;
        action = null;
    }

    /**
     * Calling it again replaces the stored creative with a new one; createAction behaves the same
     * way for the action.
     */
    public final AdCreative createCreative() {
        creative = new AdCreative(session);
        return creative;
    }

    public final AdAction createAction() {
        action = new AdAction(session);
        return action;
    }
}
