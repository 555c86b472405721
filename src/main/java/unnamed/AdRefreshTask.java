/*
 * Runnable that dispatches the manager's config as request type 2. If the dispatch throws, it
 * marks the view AD_READY, sends message 22 and reschedules; otherwise it sends message 4.
 */
package unnamed;

import com.sec.android.ad.AdHubView;

public final class AdRefreshTask
	implements Runnable
{
	private AdHubView view;
	private AdRefreshTask(AdHubView adhubview)
	{
		view = adhubview;
	}

	public AdRefreshTask(AdHubView adhubview, byte marker)
	{
		this(adhubview);
	}

	@Override
	public final void run()
	{
		try
		{
			AdHubView.getRequester(view).dispatchRequest(2, (AdHubView.getManager(view)).config);
		}
		catch(Exception _ex)
		{
			AdHubView.getStatus(view).setStatus(AdStatus.AD_READY);
			AdHubView.sendMessage(view, 0x16);
			AdHubView.scheduleRequest(view, 1);
			return;
		}
		AdHubView.sendMessage(view, 4);
	}
}
