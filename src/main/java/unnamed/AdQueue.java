/*
 * Holds the ordered responses of a placement together with a read cursor that AdSession advances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdQueue {

    final AdSession session;
    /**
     * Position of the next item that AdSession.nextAd returns; AdSession resets it to 0.
     */
    int index;
    final List items;

    public AdQueue(AdSession session1) {
        super();
        session = session1;
        index = 0;
        items = new ArrayList();
        index = 0;
        
    }

    /**
     * Appends a new, empty response tied to this queue's session and returns it so the caller can
     * fill it in.
     */
    public final AdResponse addItem() {
        AdResponse adResp = new AdResponse(session);
        items.add(adResp);
        return adResp;
    }
    
}
