/*
 * Collects parameters keyed by lowercased name, so Id and id are one entry and the later put wins.
 * The session argument is ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ParamMap {
    public Map params = new HashMap();

    public ParamMap(final AdSession adSession) {}

    public final void put(final String name, final String value) {
        params.put(name.toLowerCase(), value);
    }
}
