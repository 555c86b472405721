/*
 * Accepts expand and collapse notifications for an OrmmaView without acting on them, and both
 * return false. The public constructor's byte argument only tells it apart from the private one.
 */
package unnamed;

import com.ormma.view.OrmmaView;

public final class NoOpViewStateListener implements ViewStateListener {
    private NoOpViewStateListener(OrmmaView ormmaView) {
    }

    public NoOpViewStateListener(OrmmaView ormmaView, byte b) {
        this(ormmaView);
    }

    @Override
    public final boolean onExpand() {
        return false;
    }

    @Override
    public final boolean onCollapse() {
        return false;
    }
}
