/*
 * A runnable that shows the activity's ads, so the call can be passed to a thread or handler as a
 * task.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class ShowAdsRunnable implements Runnable {

	private YoActivity activity;

	public ShowAdsRunnable(YoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		YoActivity.showAds(activity);
	}
}
