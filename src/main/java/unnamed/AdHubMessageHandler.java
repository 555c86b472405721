/*
 * Dispatches messages for one AdHubView by their what code: requests (1, 3, 10), a loaded ad (7),
 * a failure (9), follow-up actions (4), state codes (21, 22) and results (8). Messages 7 and 9 set
 * state code 4, schedule the next request unless refresh is stopped or the window is hidden, and
 * mark the status AD_READY. Results go through handleAdResult, which pauses the controller on
 * success and resumes it on failure. Message 4 reads the AdConfig that message 7 copies into the
 * manager, so it depends on a loaded ad having come first. The view's lock guards both the config
 * copy and the scheduling.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.sec.android.ad.AdActivity;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.container.AdCarousel;
import com.sec.android.ad.container.AdHtml;

/**
 * Each instance serves the one AdHubView passed at construction and reaches all of that view's
 * state through AdHubView's static accessors.
 */
public final class AdHubMessageHandler extends BaseAdHandler
{
	private AdHubView view;
	private AdHubMessageHandler(AdHubView adhubview)
	{
		view = adhubview;
	}

	/**
	 * The byte argument is ignored; it only gives the public constructor a signature distinct from
	 * the private one.
	 */
	public AdHubMessageHandler(AdHubView adhubview, byte marker)
	{
		this(adhubview);
	}

	/**
	 * arg1 1 means received and 2 means failed; obj is an optional Exception. Any other arg1 does
	 * nothing, and without a controller only the noRoom case is logged.
	 */
	private void handleAdResult(Message message)
	{
		int i = message.arg1;
		Exception exception = (Exception)message.obj;
		if(AdHubView.getController(view) != null)
		{
			// While noRoom is set, every result becomes a failure, so even a "received" message
			// resumes the controller.
			if(AdHubView.getStatus(view).noRoom)
			{
				i = 2;
				exception = new TaggedException(null, "cannot display because of the lack of Inventory Size");
			}
			switch(i)
			{
			case 1: // '\001'
				Log.d("SamsungAdHub", "ad received");
				YoActivityController receivedController = AdHubView.getController(view);
				AdHubView receivedView = view;
				// A received ad pauses the controller.
				receivedController.pause();
				break;

			case 2: // '\002'
				// A null exception is replaced so the log line below always has text to print.
				if(exception == null)
					exception = new TaggedException(null, "Unknown Exception");
				Log.d("SamsungAdHub", (new StringBuilder("ad failed: ")).append(exception.toString()).toString());
				YoActivityController failedController = AdHubView.getController(view);
				AdHubView failedView = view;
				// A failed ad resumes the controller.
				failedController.resume();
				break;
			}
		} else
			if(AdHubView.getStatus(view).noRoom)
				Log.e("SamsungAdHub", "cannot display because of the lack of Inventory Size");
	}

	@Override
	public final void handleMessage(Message message)
	{
		AdConfig adconfig;
		switch(message.what)
		{
		default:
			break;

		// Code 3 repeats the request with the current config unless the view is busy.
		case 3: // '\003'
			if(!AdHubView.getStatus(view).isBusy())
				AdHubView.getContainer(view).handleRequest(AdHubView.getRequest(view));
			break;

		// For gravity 7 a new AdCarousel, and for 91 or 92 a new AdHtml, is built on every request
		// before selectAd picks the container; handleRequest then runs for any gravity.
		case 1: // '\001'
			if(!AdHubView.getStatus(view).isBusy())
			{
				if(AdHubView.getRequest(view).gravity == 7)
				{
					AdContainer carouselContainer = AdHubView.getContainer(view);
					Context context = view.getContext();
					AdHubMessageHandler handler = AdHubView.getHandler(view);
					int adWidth = AdHubView.getAdWidth(view);
					int adHeight = AdHubView.getAdHeight(view);
					carouselContainer.carouselAd = new AdCarousel(context, handler, adWidth, adHeight);
					(carouselContainer.carouselAd).setOnClickListener(carouselContainer.clickListener);
					AdHubView.getContainer(view).selectAd(AdHubView.getRequest(view));
				}
				if(AdHubView.getRequest(view).gravity == 91 || AdHubView.getRequest(view).gravity == 92)
				{
					AdContainer htmlContainer = AdHubView.getContainer(view);
					Context context = view.getContext();
					AdHubMessageHandler handler = AdHubView.getHandler(view);
					int adWidth = AdHubView.getAdWidth(view);
					int adHeight = AdHubView.getAdHeight(view);
					htmlContainer.htmlAd = new AdHtml(context, handler, adWidth, adHeight);
					AdHubView.getContainer(view).selectAd(AdHubView.getRequest(view));
				}
				AdHubView.getContainer(view).handleRequest(AdHubView.getRequest(view));
			}
			break;

		// The success result is handled synchronously through handleAdResult rather than posted,
		// so the controller is paused before the layout changes below.
		case 7: // '\007'
			AdHubView.setStateCode(view, 4);
			Message message6 = Message.obtain();
			message6.what = 8;
			message6.arg1 = 1;
			handleAdResult(message6);
			AdContainer adcontainer = AdHubView.getContainer(view);
			// The current ad is detached and all views are removed; only gravity 1, 2, 6, 7, 8, 91
			// or 92 reattaches and lays the ad out again. Any other gravity leaves the view empty
			// but still made visible.
			if(adcontainer.currentAd != null)
				adcontainer.currentAd.detach();
			view.removeAllViews();
			switch(AdHubView.getRequest(view).gravity)
			{
			case 8: // '\b'
			case 7: // '\007'
			case 1: // '\001'
			case 2: // '\002'
			case 6: // '\006'
			case 91: // '['
			case 92: // '\\'
				AdContainer layoutContainer = AdHubView.getContainer(view);
				if(layoutContainer.currentAd != null)
					layoutContainer.currentAd.attach();
				AdHubView.getContainer(view).addToLayout(view);
				break;

			default:
				break;
			}
			// 0 is View.VISIBLE.
			view.setVisibility(0);
			// Copies the view's config field by field into the manager's AdConfig under the
			// view's lock, so readers holding the same lock never see a half-copied config. The
			// colors are read through their getters.
			synchronized(AdHubView.getLock(view))
			{
				AdHubManager adhubmanager1 = AdHubView.getManager(view);
				AdConfig adconfig1 = AdHubView.getRequest(view);
				// The manager's config is created on the first loaded ad and overwritten on each
				// later one.
				if(adhubmanager1.config == null)
					adhubmanager1.config = new AdConfig();
				adconfig = adhubmanager1.config;
				adconfig.adSize = adconfig1.adSize;
				adconfig.gravity = adconfig1.gravity;
				adconfig.timeoutMs = adconfig1.timeoutMs;
				adconfig.title = adconfig1.title;
				adconfig.width = adconfig1.width;
				adconfig.height = adconfig1.height;
				adconfig.subtitle = adconfig1.subtitle;
				adconfig.description = adconfig1.description;
				adconfig.link = adconfig1.link;
				adconfig.imageUrl = adconfig1.imageUrl;
				adconfig.fontSize = adconfig1.fontSize;
				adconfig.content = adconfig1.content;
				adconfig.label = adconfig1.label;
				adconfig.action = adconfig1.action;
				adconfig.extra = adconfig1.extra;
				adconfig.backgroundColor = adconfig1.getBackgroundColor();
				adconfig.textColor = adconfig1.getTextColor();
				adconfig.borderColor = adconfig1.getBorderColor();
				adconfig.tag = adconfig1.tag;
			}
			// A follow-up request is scheduled only when neither refreshStopped nor windowHidden is set.
			if(!AdHubView.getStatus(view).refreshStopped && !AdHubView.getStatus(view).windowHidden)
				synchronized(AdHubView.getLock(view))
				{
					if(AdHubView.getRequest(view).gravity == 7)
					{
						// carousel ads wait at least as long as the carousel needs
						int j = AdHubView.getContainer(view).getCarouselCount();
						// Example: if getRefreshSeconds() gives 30 and the carousel holds 45, then
						// scheduleRequest(view, 1, 45) is called.
						int i = view.getRefreshSeconds();
						if(i <= j)
							i = j;
						AdHubView.scheduleRequest(view, 1, i);
					} else
					{
						AdHubView.scheduleRequest(view, 1);
					}
				}
			AdHubView.getStatus(view).setStatus(AdStatus.AD_READY);
			// The impression task is created once and reused; each loaded ad starts a new daemon
			// thread running it at the view's thread priority.
			if(AdHubView.getImpression(view) == null)
				AdHubView.setImpression(view, new ImpressionTask(view, (byte)0));
			Thread thread = new Thread(AdHubView.getImpression(view));
			thread.setPriority(AdHubView.getThreadPriority(view));
			thread.setDaemon(true);
			thread.start();
			break;

		// Unlike case 7, the failure result is posted as message 8 through the handler, so
		// handleAdResult runs later from the queue; a null obj gets a placeholder exception.
		case 9: // '\t'
			AdHubView.setStateCode(view, 4);
			if(AdHubView.getController(view) != null)
			{
				Message message5 = Message.obtain();
				message5.what = 8;
				message5.arg1 = 2;
				if(message.obj == null)
					message5.obj = new TaggedException(null, "unknown error");
				else
					message5.obj = message.obj;
				AdHubView.getHandler(view).sendMessage(message5);
			}
			// Same refresh guard as case 7, but without the carousel extension of the delay.
			if(!AdHubView.getStatus(view).refreshStopped && !AdHubView.getStatus(view).windowHidden)
				synchronized(AdHubView.getLock(view))
				{
					AdHubView.scheduleRequest(view, 1);
				}
			AdHubView.getStatus(view).setStatus(AdStatus.AD_READY);
			break;

		// AdRefreshTask sends 22 (0x16) when its dispatch throws.
		case 22: // '\026'
			AdHubView.setStateCode(view, 4);
			break;

		case 10: // '\n'
			AdHubView.requestAd(view);
			break;

		// AdRefreshTask sends 4 after a successful dispatch. The action is chosen by the manager
		// config's fontSize, with content as its target; empty content, an unknown type or any
		// exception, including a missing config, schedules the next request instead. Every path
		// ends with state code 4 and AD_READY.
		case 4: // '\004'
			try
			{
				String s = AdHubView.getManager(view).config.content;
				switch(AdHubView.getManager(view).config.fontSize)
				{
				// A non-empty content is shown through AdHub with a fixed prefix added in front of
				// it.
				case 8: // '\b'
					if(s != null && !"".equalsIgnoreCase(s))
					{
						AdHub adhub = new AdHub(view.getContext(), AdHubView.getManager(view).packageName);
						adhub.showAd((new StringBuilder("cktvo")).append(s).toString(), "");
						break;
					}
					AdHubView.scheduleRequest(view, 1);
					break;

				// A samsungapps: URI is opened directly and falls back to the web store page when
				// no activity handles it; any other content is opened with ACTION_VIEW.
				case 3: // '\003'
					if(s == null || "".equalsIgnoreCase(s))
					{
						AdHubView.scheduleRequest(view, 1);
						break;
					}
					if(s.startsWith("samsungapps:"))
					{
						try
						{
							Intent intent2 = new Intent();
							intent2.setData(Uri.parse(s));
							// 0x14000000 is FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TOP;
							// NEW_TASK lets the start work from a context that is not an Activity.
							intent2.addFlags(0x14000000);
							view.getContext().startActivity(intent2);
						}
						catch(ActivityNotFoundException _ex)
						{
							Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.samsungapps.com"));
							intent4.addFlags(0x14000000);
							view.getContext().startActivity(intent4);
						}
						break;
					}
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
					intent.addFlags(0x14000000);
					view.getContext().startActivity(intent);
					break;

				// The content is handed to the dialer with ACTION_DIAL.
				case 2: // '\002'
					if(s == null || "".equalsIgnoreCase(s))
					{
						AdHubView.scheduleRequest(view, 1);
						break;
					}
					Intent intent1 = new Intent("android.intent.action.DIAL", Uri.parse(s));
					intent1.addFlags(0x14000000);
					view.getContext().startActivity(intent1);
					break;

				// The URL is link followed by imageUrl when link is non-empty, otherwise imageUrl
				// alone. Example: link "a" and imageUrl "b" give "ab".
				case 1: // '\001'
				case 6: // '\006'
					StringBuffer stringbuffer = new StringBuffer();
					if(AdHubView.getManager(view).config.link != null && !"".equals(AdHubView.getManager(view).config.link))
					{
						stringbuffer.append(AdHubView.getManager(view).config.link);
						stringbuffer.append(AdHubView.getManager(view).config.imageUrl);
					} else
					{
						stringbuffer.append(AdHubView.getManager(view).config.imageUrl);
					}
					Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(stringbuffer.toString()));
					intent3.addFlags(0x14000000);
					view.getContext().startActivity(intent3);
					break;

				// The interstitial activity starts only when an active network is connected or
				// connecting; without one nothing happens and no request is scheduled.
				case 5: // '\005'
					boolean flag = false;
					StringBuffer stringbuffer1 = new StringBuffer();
					if(AdHubView.getManager(view).config.link != null && !"".equals(AdHubView.getManager(view).config.link))
						stringbuffer1.append(AdHubView.getManager(view).config.link).append(AdHubView.getManager(view).config.imageUrl);
					else
						stringbuffer1.append(AdHubView.getManager(view).config.imageUrl);
					ConnectivityManager connectivitymanager = (ConnectivityManager)AdHubView.getViewContext(view).getSystemService("connectivity");
					if(connectivitymanager.getActiveNetworkInfo() != null && connectivitymanager.getActiveNetworkInfo().isConnectedOrConnecting())
						flag = true;
					if(flag)
					{
						AdHubView.getInterstitial(view).setInfo(AdHubView.getRequest(view), AdHubView.getRequester(view));
						Intent intent5 = new Intent(AdHubView.getViewContext(view), com.sec.android.ad.AdActivity.class);
						intent5.putExtra("mode", 1003);
						// setFlags replaces any flags with FLAG_ACTIVITY_NEW_TASK (0x10000000)
						// alone.
						intent5.setFlags(0x10000000);
						AdActivity.setChildInterstitial(AdHubView.getInterstitial(view));
						AdHubView.getViewContext(view).startActivity(intent5);
					}
					break;

				default:
					AdHubView.scheduleRequest(view, 1);
					break;
				}
			}
			catch(Exception _ex)
			{
				AdHubView.scheduleRequest(view, 1);
			}
			AdHubView.setStateCode(view, 4);
			AdHubView.getStatus(view).setStatus(AdStatus.AD_READY);
			break;

		// Code 21 resets the state code to 0.
		case 21: // '\025'
			AdHubView.setStateCode(view, 0);
			break;

		case 8: // '\b'
			handleAdResult(message);
			break;
		}
	}
}
