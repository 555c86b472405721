/*
 * Reacts to expand and collapse of an AdHubView. Expanding marks the ad state AD_EXPAND and stops
 * refresh. Collapsing restores the earlier state, resizes the container back to the ad width and
 * height and sets display state 1. Both callbacks return false.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.sec.android.ad.AdHubView;

public final class AdHubStateListener implements ViewStateListener {
    private AdHubView hubView;

    public AdHubStateListener(AdHubView hubView) {
        this.hubView = hubView;
    }

    @Override
    public final boolean onExpand() {
        AdHubView.getAdState(this.hubView).setState(AdStatus.AD_EXPAND);
        this.hubView.stopRefresh();
        return false;
    }

    @Override
    public final boolean onCollapse() {
        AdState state = AdHubView.getAdState(this.hubView);
        // Collapse undoes the expand by copying previous back into current, not by setting a fixed
        // state.
        state.current = state.previous;
        AdHubView.getAdContainer(this.hubView)
                .setLayoutParams(
                        new RelativeLayout.LayoutParams(AdHubView.getAdWidth(this.hubView),
                                AdHubView.getAdHeight(this.hubView)));
        AdHubView.setDisplayState(this.hubView, 1);
        this.hubView.invalidate();
        return false;
    }
}
