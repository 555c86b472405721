/*
 * Lets callers cancel or re-allow an AdRequester's fetches by writing its enabled flag. stop makes
 * fetchAd throw connection stopped at its next check, and resume lets new fetches run.
 */
package unnamed;

public class ConnectionControl
{
    final AdRequester requester;
    
    ConnectionControl(final AdRequester requester) {
        this.requester = requester;
    }
    
    ConnectionControl(final AdRequester requester, final byte marker) {
        this(requester);
    }
    
    public void stop() {
        this.requester.enabled = false;
    }
    
    public void resume() {
        this.requester.enabled = true;
    }
}
