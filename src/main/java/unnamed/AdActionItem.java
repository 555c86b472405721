/*
 * Holds the label, width and ClickInfo of one ad action item, and builds the ClickInfo when the
 * item is created.
 */
package unnamed;

public final class AdActionItem {

    public ClickInfo extra;
    public String label;
    public int width;

    public AdActionItem(AdAction action) {
        extra = new ClickInfo(this);
    }
}
