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
 * Dispatches the ad view's messages. Each `what` code drives one step of the request, display,
 * click or failure cycle.
 */
public final class AdHubMessageHandler extends BaseAdHandler
{
	private AdHubView view;
	private AdHubMessageHandler(AdHubView adhubview)
	{
		view = adhubview;
	}

	/**
	 * The byte parameter only selects this public constructor. Its value is ignored.
	 */
	public AdHubMessageHandler(AdHubView adhubview, byte marker)
	{
		this(adhubview);
	}

	/**
	 * Reports a result to the controller from AdHubView.n. An arg1 of 1 pauses it, 2 resumes it,
	 * and any other value does nothing.
	 */
	private void handleAdResult(Message message)
	{
		int i = message.arg1;
		Exception exception = (Exception)message.obj;
		if(AdHubView.n(view) != null)
		{
			// While b(view).e is set, every result becomes a failure, so even a "received" message
			// resumes the controller.
			if(AdHubView.b(view).e)
			{
				i = 2;
				exception = new TaggedException(null, "cannot display because of the lack of Inventory Size");
			}
			switch(i)
			{
			case 1: // '\001'
				Log.d("SamsungAdHub", "ad received");
				YoActivityController receivedController = AdHubView.n(view);
				AdHubView receivedView = view;
				receivedController.pause();
				break;

			case 2: // '\002'
				// obj may arrive null. This keeps the log line below from dereferencing it.
				if(exception == null)
					exception = new TaggedException(null, "Unknown Exception");
				Log.d("SamsungAdHub", (new StringBuilder("ad failed: ")).append(exception.toString()).toString());
				YoActivityController failedController = AdHubView.n(view);
				AdHubView failedView = view;
				failedController.resume();
				break;
			}
		} else
			if(AdHubView.b(view).e)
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

		// Code 3 repeats the request with the current config unless b(view).a() is true.
		case 3: // '\003'
			if(!AdHubView.b(view).a())
				AdHubView.g(view).handleRequest(AdHubView.h(view));
			break;

		case 1: // '\001'
			if(!AdHubView.b(view).a())
			{
				// Gravity 7 needs a carousel and 91 or 92 an HTML container. Each is created
				// before selectAd and handleRequest so the request has a view to fill.
				if(((AdHubView.h(view)).gravity) == 7)
				{
					AdContainer carouselContainer = AdHubView.g(view);
					Context context = view.getContext();
					AdHubMessageHandler handler = AdHubView.i(view);
					int adWidth = AdHubView.d(view);
					int adHeight = AdHubView.e(view);
					carouselContainer.carouselAd = new AdCarousel(context, handler, adWidth, adHeight);
					(carouselContainer.carouselAd).setOnClickListener(carouselContainer.clickListener);
					AdHubView.g(view).selectAd(AdHubView.h(view));
				}
				if(((AdHubView.h(view)).gravity) == 91 || ((AdHubView.h(view)).gravity) == 92)
				{
					AdContainer htmlContainer = AdHubView.g(view);
					Context context = view.getContext();
					AdHubMessageHandler handler = AdHubView.i(view);
					int adWidth = AdHubView.d(view);
					int adHeight = AdHubView.e(view);
					htmlContainer.htmlAd = new AdHtml(context, handler, adWidth, adHeight);
					AdHubView.g(view).selectAd(AdHubView.h(view));
				}
				AdHubView.g(view).handleRequest(AdHubView.h(view));
			}
			break;

		// Code 7 means an ad loaded. The result is reported before the old ad is detached and the
		// layout is rebuilt.
		case 7: // '\007'
			AdHubView.b(view, 4);
			Message message6 = Message.obtain();
			message6.what = 8;
			message6.arg1 = 1;
			handleAdResult(message6);
			AdContainer adcontainer = AdHubView.g(view);
			if(adcontainer.currentAd != null)
				adcontainer.currentAd.detach();
			view.removeAllViews();
			// Only these gravity values get the container re-added. Any other leaves the view
			// empty but still made visible below.
			switch(AdHubView.h(view).gravity)
			{
			case 8: // '\b'
			case 7: // '\007'
			case 1: // '\001'
			case 2: // '\002'
			case 6: // '\006'
			case 91: // '['
			case 92: // '\\'
				AdContainer layoutContainer = AdHubView.g(view);
				if(layoutContainer.currentAd != null)
					layoutContainer.currentAd.attach();
				AdHubView.g(view).addToLayout(view);
				break;

			default:
				break;
			}
			// 0 is View.VISIBLE.
			view.setVisibility(0);
			// Copies the view's config field by field into the manager's AdConfig under the
			// j(view) lock, so readers holding the same lock never see a half-copied config. The
			// colors are read through their getters.
			synchronized(AdHubView.j(view))
			{
				AdHubManager adhubmanager1 = AdHubView.f(view);
				AdConfig adconfig1 = AdHubView.h(view);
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
			// A follow-up call to a() is scheduled only when neither c nor f is set.
			if(!AdHubView.b(view).c && !AdHubView.b(view).f)
				synchronized(AdHubView.k(view))
				{
					if(((AdHubView.h(view)).gravity) == 7)
					{
						// carousel ads wait at least as long as the carousel needs
						int j = (AdHubView.g(view)).getCarouselCount();
						// Example: if f() gives 30 and the carousel holds 45, then a(view, 1, 45)
						// is called.
						int i = view.f();
						if(i <= j)
							i = j;
						AdHubView.a(view, 1, i);
					} else
					{
						AdHubView.a(view, 1);
					}
				}
			AdHubView.b(view).a(AdStatus.AD_READY);
			// The impression task is created once and reused. Each load runs it on a new daemon
			// thread, which cannot keep the process alive.
			if(AdHubView.l(view) == null)
				AdHubView.a(view, new ImpressionTask(view, (byte)0));
			Thread thread = new Thread(AdHubView.l(view));
			thread.setPriority(AdHubView.m(view));
			thread.setDaemon(true);
			thread.start();
			break;

		// Code 9 means the load failed. The failure is posted as code 8 and reaches handleAdResult
		// later through the queue.
		case 9: // '\t'
			AdHubView.b(view, 4);
			if(AdHubView.n(view) != null)
			{
				Message message5 = Message.obtain();
				message5.what = 8;
				message5.arg1 = 2;
				// A null cause is replaced so handleAdResult always has an exception to log.
				if(message.obj == null)
					message5.obj = new TaggedException(null, "unknown error");
				else
					message5.obj = message.obj;
				AdHubView.i(view).sendMessage(message5);
			}
			if(!AdHubView.b(view).c && !AdHubView.b(view).f)
				synchronized(AdHubView.k(view))
				{
					AdHubView.a(view, 1);
				}
			AdHubView.b(view).a(AdStatus.AD_READY);
			break;

		case 22: // '\026'
			AdHubView.b(view, 4);
			break;

		case 10: // '\n'
			AdHubView.a(view);
			break;

		// Code 4 is a click. config.fontSize selects the action and config.content is the target.
		// An empty target calls a(view, 1) instead.
		case 4: // '\004'
			try
			{
				String s = AdHubView.f(view).config.content;
				switch(AdHubView.f(view).config.fontSize)
				{
				case 8: // '\b'
					if(s != null && !"".equalsIgnoreCase(s))
					{
						AdHub adhub = new AdHub(view.getContext(), AdHubView.f(view).packageName);
						adhub.showAd((new StringBuilder("cktvo")).append(s).toString(), "");
						break;
					}
					AdHubView.a(view, 1);
					break;

				case 3: // '\003'
					if(s == null || "".equalsIgnoreCase(s))
					{
						AdHubView.a(view, 1);
						break;
					}
					if(s.startsWith("samsungapps:"))
					{
						try
						{
							Intent intent2 = new Intent();
							intent2.setData(Uri.parse(s));
							// 0x14000000 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
							// NEW_TASK is required when starting an activity from a non-activity
							// context.
							intent2.addFlags(0x14000000);
							view.getContext().startActivity(intent2);
						}
						catch(ActivityNotFoundException _ex)
						{
							// If no app handles the store URI, a plain view intent is tried. A
							// failure there is caught by the outer handler.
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

				case 2: // '\002'
					if(s == null || "".equalsIgnoreCase(s))
					{
						AdHubView.a(view, 1);
						break;
					}
					Intent intent1 = new Intent("android.intent.action.DIAL", Uri.parse(s));
					intent1.addFlags(0x14000000);
					view.getContext().startActivity(intent1);
					break;

				case 1: // '\001'
				case 6: // '\006'
					// Types 1 and 6 open link followed by imageUrl as one URL, or imageUrl alone
					// when link is empty. Example: link "a/" and imageUrl "b" give "a/b".
					StringBuffer stringbuffer = new StringBuffer();
					if(AdHubView.f(view).config.link != null && !"".equals(AdHubView.f(view).config.link))
					{
						stringbuffer.append(AdHubView.f(view).config.link);
						stringbuffer.append(AdHubView.f(view).config.imageUrl);
					} else
					{
						stringbuffer.append(AdHubView.f(view).config.imageUrl);
					}
					Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(stringbuffer.toString()));
					intent3.addFlags(0x14000000);
					view.getContext().startActivity(intent3);
					break;

				case 5: // '\005'
					boolean flag = false;
					StringBuffer stringbuffer1 = new StringBuffer();
					if(AdHubView.f(view).config.link != null && !"".equals(AdHubView.f(view).config.link))
						stringbuffer1.append(AdHubView.f(view).config.link).append(AdHubView.f(view).config.imageUrl);
					else
						stringbuffer1.append(AdHubView.f(view).config.imageUrl);
					// Type 5 opens the interstitial only on an active or connecting network.
					// Otherwise the click does nothing.
					ConnectivityManager connectivitymanager = (ConnectivityManager)AdHubView.o(view).getSystemService("connectivity");
					if(connectivitymanager.getActiveNetworkInfo() != null && connectivitymanager.getActiveNetworkInfo().isConnectedOrConnecting())
						flag = true;
					if(flag)
					{
						AdHubView.c(view).setInfo(AdHubView.h(view), AdHubView.p(view));
						Intent intent5 = new Intent(AdHubView.o(view), com.sec.android.ad.AdActivity.class);
						intent5.putExtra("mode", 1003);
						// Replaces all flags with NEW_TASK only.
						intent5.setFlags(0x10000000);
						AdActivity.setChildInterstitial(AdHubView.c(view));
						AdHubView.o(view).startActivity(intent5);
					}
					break;

				default:
					AdHubView.a(view, 1);
					break;
				}
			}
			catch(Exception _ex)
			{
				// Any failure while handling a click, including a missing activity, ends in the
				// same a(view, 1) call.
				AdHubView.a(view, 1);
			}
			// Runs after every click type, so the status always returns to AD_READY.
			AdHubView.b(view, 4);
			AdHubView.b(view).a(AdStatus.AD_READY);
			break;

		case 21: // '\025'
			AdHubView.b(view, 0);
			break;

		case 8: // '\b'
			handleAdResult(message);
			break;
		}
	}
}
