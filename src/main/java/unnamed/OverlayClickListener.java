/*
 * A view click listener that asks the activity to refresh its current scene each time the view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.welmelor.lib.YoActivity;

public final class OverlayClickListener implements View.OnClickListener {

	private YoActivity activity;

	public OverlayClickListener(YoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.refreshScene();
	}
}
