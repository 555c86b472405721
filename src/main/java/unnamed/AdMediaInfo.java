/*
 * Holds the URL of an ad's media item.
 */
package unnamed;

public final class AdMediaInfo {
    
        public String url;
        
        public AdMediaInfo(AdMedia container) {
        }
}
