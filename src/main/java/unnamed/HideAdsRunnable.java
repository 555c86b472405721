/*
 * A runnable that hides the activity's ads, so the call can be passed to a thread or handler as a
 * task.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class HideAdsRunnable implements Runnable {

	private YoActivity activity;

	public HideAdsRunnable(final YoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		YoActivity.hideAds(activity);
	}
}
