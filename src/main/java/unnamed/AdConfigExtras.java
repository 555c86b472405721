/*
 * Holds a count and an item list for an AdConfig; getItems creates the list on first use, and
 * AdConfig.reset empties it and sets the count to zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdConfigExtras {
	public int count = 0;
	List items;

	@SuppressWarnings("unused")
	public AdConfigExtras(AdConfig parent) {
	}

	public final List getItems() {
		if (this.items == null) {
			this.items = new ArrayList();
		}
		return this.items;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
