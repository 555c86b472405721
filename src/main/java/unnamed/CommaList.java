/*
 * Holds a typed, positioned list of strings and joins them with commas.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CommaList {
    
    /**
     * These fields are transient, so Java serialization skips them; type defaults to "UNKNOWN" and
     * position to -1.
     */
    public transient String type = "UNKNOWN";
    public transient int position = -1;
    public transient List items = null;
    
    /**
     * Returns null when items is null and "" for an empty list; ["a", "b"] gives "a,b" with no
     * spaces. Each element is cast to String, so any other element type throws ClassCastException.
     */
    public String toCommaString() {
        StringBuilder sb = new StringBuilder();
        if(this.items != null) {
            Iterator<String> iter = this.items.iterator();
            boolean  first = true;
            while(iter.hasNext()){
                if(first) {
                    sb.append((String) iter.next());
                    first = false;
                } else {
                    sb.append(",").append((String) iter.next());
                }
            }
            return sb.toString();
        } else {
            return null;
        }
    }
}
