/*
 * Tracks the current and previous AdStatus plus display flags; AdHub holds one shared static
 * instance.
 */
package unnamed;

public final class AdState {
    public AdStatus current;
    public AdStatus previous;
    public boolean visible;
    public boolean playing;
    public boolean expanded;
    public boolean clicked;

    public AdState(AdStatus status) {
        visible = true;
        playing = false;
        expanded = false;
        clicked = false;
        current = status;
        previous = status;
    }

    /**
     * The old current value moves into previous, so one step of history is kept.
     */
    public final void setState(AdStatus status) {
        previous = current;
        current = status;
    }

    /**
     * Only the current status counts; an earlier click that has since been replaced reports false.
     */
    public final boolean isClicked() {
        return AdStatus.AD_CLICK == current;
    }

    public final boolean isExpanded() {
        return AdStatus.AD_EXPAND == current;
    }
}
