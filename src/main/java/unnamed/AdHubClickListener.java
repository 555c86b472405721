/*
 * Forwards each click on the view it listens to to AdHubView.handleClick, using the hub view held
 * since construction.
 */
package unnamed;

import android.view.View;

import com.sec.android.ad.AdHubView;

public final class AdHubClickListener implements View.OnClickListener {
    private AdHubView hubView;

    public AdHubClickListener(AdHubView hubView) {
        this.hubView = hubView;
    }

    @Override
    public final void onClick(View view) {
        AdHubView.handleClick(this.hubView);
    }
}
