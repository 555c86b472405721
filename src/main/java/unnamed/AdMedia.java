/*
 * Holds the media of an ad creative and builds its AdMediaInfo when created.
 */
package unnamed;

public final class AdMedia {
 
        public AdMediaInfo info;

        public AdMedia(AdSession session) {
            info = new AdMediaInfo(this);
        }
}
