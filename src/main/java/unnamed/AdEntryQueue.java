/*
 * Keeps AdEntry items in insertion order with a read position. hasNext compares that position with
 * the item count, and clear empties the list and rewinds the position to zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdEntryQueue {
    public final List items; // AdEntry items
    public int position;

    public AdEntryQueue() {
    	this.position = 0;
        this.items = new ArrayList();
    }

    /**
     * Builds an entry tied to this queue but does not enqueue it; pass the result to addEntry to
     * add it.
     */
    public final AdEntry createEntry(int prio, String adm, ParamMap listener, AdAction callback) {
        return new AdEntry(this, prio, adm, listener, callback);
    }

    public final void addEntry(AdEntry entry) {
        items.add(entry);
    }

    public final boolean hasNext() {
    	int length = items.size();
        return position < length;
    }

    public final void clear() {
        items.clear();
        position = 0;
    }
}
