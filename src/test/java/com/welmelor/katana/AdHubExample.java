package com.welmelor.katana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sec.android.ad.AdActivity;
import com.kuad.KuBanner;
import com.ormma.view.Browser;
import com.ormma.view.OrmmaView;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.vast.VideoLayout;
import com.sec.android.ad.vast.view.VastAdLayout;
import com.sec.android.ad.vast.view.VastController;
import com.sec.android.ad.vast.view.VastOverlayBanner;
import com.sec.android.ad.vast.view.VastPausedLayout;
import com.sec.android.ad.vast.view.VastView;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import standin.WebServer;
import unnamed.AdHub;
import unnamed.AdSharedState;
import unnamed.DisplayBridge;
import unnamed.StandardAdSize;

/**
 * The bundled AdHub library's example: for each inventory id given (the ad server stand-in answers
 * text, richtext, image, carousel, html, interstitial and video ads and no ad for any other id), an
 * AdHubView is put in an Activity; it prints what the view shows and requests, then taps the ad
 * and prints what the tap asks for. Robolectric is the host; this class also plays the device's
 * web engine, which loads the pages the library's WebViews are given.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHubExample {
	public static void main(String[] args) {
		if (args.length > 0) System.setProperty("adhub.kinds", String.join(" ", args));
		Result result = JUnitCore.runClasses(AdHubExample.class);
		for (Failure f : result.getFailures()) System.err.println(f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	static final String CONTENT = "http://ad.samsungadhub.com/video/content.mp4";
	Activity activity;
	AdHubView view;
	Activity playing;
	private int seen;
	private final Set<WebView> loaded = new HashSet<WebView>();

	/** The ad server stand-in and a shown activity to put ad views in. */
	void start() {
		Harness.startServers();
		// The device's media engine: it fetches the video; an ad's lasts 10 s, any other 20 s, ready in 0.2 s.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
			String url = ReflectionHelpers.getField(source, "dataSource");
			fetch(url);
			return new ShadowMediaPlayer.MediaInfo(url.contains("/ad-") ? 10_000 : 20_000, 200);
		});
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c41d07e6b85");
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setDeviceId("356938035643809");
		activity = visible(Robolectric.buildActivity(Activity.class).setup().get());
		requests();
	}

	@Test
	public void example() {
		start();
		for (String kind : System.getProperty("adhub.kinds", "text richtext image carousel html interstitial video none vast overlay invalid ormma kuad kuad:none").split(" ")) {
			System.out.println("== " + kind);
			if (kind.equals("vast") || kind.equals("overlay") || kind.equals("invalid")) {
				System.out.println("new AdHub(activity, \"" + kind + "\").showAd(\"" + CONTENT + "\", \"\")");
				new AdHub(activity, kind).showAd(CONTENT, "");
				System.out.print(started());
				continue;
			}
			if (kind.equals("ormma")) {
				ormma();
				continue;
			}
			if (kind.startsWith("kuad")) {
				kuad(kind.startsWith("kuad:") ? kind.substring(5) : "game");
				continue;
			}
			show(kind);
			System.out.print(requests());
			System.out.println(describe(view, ""));
			if (view.getVisibility() != View.VISIBLE) continue;
			System.out.println("tap");
			tap(view);
			System.out.print(requests());
			System.out.print(started());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
			waitFor(() -> false, 1);
			System.out.println("30 s later");
			System.out.print(requests());
		}
	}

	/** An ad view of the inventory id, alone on the activity's screen, once it shows or fails. */
	AdHubView show(String inventoryId) {
		view = new AdHubView(activity, inventoryId, StandardAdSize.BANNER);
		activity.setContentView(view);
		waitFor(() -> view.getVisibility() == View.VISIBLE || WebServer.requests().toString().contains("id=" + inventoryId), 5);
		waitFor(() -> view.getVisibility() == View.VISIBLE, 1);
		return view;
	}

	/** A finger on the ad: on the page's link for an HTML ad, on the view otherwise. */
	void tap(AdHubView view) {
		View ad = AdHubView.getAdContainer(view);
		WebView web = find(ad, WebView.class);
		if (web == null) {
			ad.performClick();
		} else {
			long t = SystemClock.uptimeMillis();
			web.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
			web.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
			String page = fetch(shadowOf(web).getLastLoadedUrl());
			int href = page.indexOf("href='");
			shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.substring(href + 6, page.indexOf('\'', href + 6)));
		}
		waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null, 5);
	}

	/** The activities asked for since the last call, in order; an ad activity or the browser is started and played. */
	String started() {
		StringBuilder out = new StringBuilder();
		java.util.LinkedList<Intent> asked = new java.util.LinkedList<Intent>();
		Intent next;
		while ((next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) asked.addFirst(next);
		for (Intent intent : asked) {
			out.append("asks to start: ").append(intent.getAction() == null ? "" : intent.getAction() + " ")
				.append(intent.getDataString() == null ? "" : intent.getDataString() + " ")
				.append(intent.getComponent() == null ? "" : intent.getComponent().getShortClassName() + " ")
				.append(intent.getExtras() == null ? "" : intent.getExtras()).append('\n');
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(AdActivity.class.getName()))
				out.append(play(intent));
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(Browser.class.getName()))
				out.append(browse(intent));
		}
		return out.toString();
	}

	/** AdActivity with its intent, until it finishes or has shown for a while; the Close button is then tapped. */
	String play(Intent intent) {
		ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, intent).setup();
		AdActivity ad = visible(controller.get());
		playing = ad;
		StringBuilder out = new StringBuilder();
		waitFor(() -> ad.isFinishing() || (ad.player != null && ad.player.isReady()), 10);
		out.append(requests()).append(describe(ad.getWindow().getDecorView(), "  ")).append('\n');
		if (ad.player instanceof VideoLayout) out.append(watch(ad));
		TextView close = AdHubExample.<android.widget.Button>find(ad.getWindow().getDecorView(), b -> b.getText().equals("Close"));
		if (close != null && !ad.isFinishing()) {
			out.append("  tap ").append(close.getText()).append('\n');
			close.performClick();
			waitFor(ad::isFinishing, 5);
		}
		out.append(ad.isFinishing() ? "  the ad activity finishes\n" : "  the ad activity stays\n");
		controller.pause().stop().destroy();
		playing = null;
		return out.toString();
	}

	/**
	 * A video ad's activity, a second at a time, as the device plays it (it tells the player how
	 * much it has buffered): what shows and what is requested each second. The ad is paused at 3 s
	 * and played on at 5 s; the content 2 s after its control bar shows is paused with it, played
	 * on from the paused screen 2 s later; 3 s after that (the bar has hidden itself) the video is
	 * tapped for the bar, and 10 s skipped forward with it. An overlay banner is tapped when it
	 * shows. When it has
	 * ended, Back leaves.
	 */
	String watch(AdActivity ad) {
		StringBuilder out = new StringBuilder();
		View root = ad.findViewById(android.R.id.content);
		VastController bar = find(root, VastController.class);
		int barShown = 0;
		boolean bannerTapped = false;
		for (int second = 1; second <= 40 && !ad.isFinishing(); second++) {
			second(ad);
			out.append("  ").append(second).append(" s:").append(shows(root)).append('\n').append(requests());
			if (bar.isShown() || barShown > 0) barShown++;
			VastOverlayBanner banner = find(root, VastOverlayBanner.class);
			if (!bannerTapped && banner != null && banner.isShown()) {
				bannerTapped = true;
				out.append("  tap the overlay banner\n");
				find(banner, ImageView.class).performClick();
				waitFor(() -> false, 0.1);
				out.append(started());
			}
			if (barShown == 0 && (second == 3 || second == 5)) {
				out.append("  tap the ad (").append(second == 3 ? "pause" : "play").append(")\n");
				long t = SystemClock.uptimeMillis();
				find(root, VastAdLayout.class).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
			} else if (barShown == 2) {
				out.append("  tap pause\n");
				VastController.getPlayPauseButton(bar).performClick();
			} else if (barShown == 4) {
				out.append("  tap the paused screen\n");
				find(root, VastPausedLayout.class).performClick();
			} else if (barShown == 7) {
				out.append("  tap the video\n");
				long t = SystemClock.uptimeMillis();
				find(root, VastView.class).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
			} else if (barShown == 8) {
				out.append("  tap +10 s\n");
				AdHubExample.<android.widget.Button>find(bar, b -> b.getText().equals("+10 s")).performClick();
			}
			if (barShown > 9 && find(root, VastPausedLayout.class).isShown()) {
				out.append("  back\n");
				ad.onBackPressed();
			}
		}
		return out.toString();
	}

	/** A second of a video ad's activity; the device tells a playing player it has buffered all. */
	void second(AdActivity ad) {
		MediaPlayer player = VastView.getMediaPlayer(find(ad.findViewById(android.R.id.content), VastView.class));
		if (player != null && player.isPlaying())
			ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(player, "mOnBufferingUpdateListener").onBufferingUpdate(player, 100);
		waitFor(ad::isFinishing, 1);
	}

	/** What a video ad's screen shows: its texts, buttons, and which of its layers are up. */
	static String shows(View root) {
		StringBuilder out = new StringBuilder();
		forEach(root, v -> {
			if (!v.isShown()) return;
			if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" \"").append(((TextView) v).getText()).append('"');
			if (v instanceof ImageView && v.getContentDescription() != null) out.append(" [").append(v.getContentDescription()).append(']');
			if (v instanceof VastController) out.append(" [control bar]");
			if (v instanceof VastPausedLayout) out.append(" [paused screen]");
			if (v instanceof VastOverlayBanner) out.append(" [overlay banner]");
			if (v instanceof VastView && ((VastView) v).isPlaying()) out.append(" [video playing]");
		});
		return out.toString();
	}

	OrmmaView ormma;

	/** An ORMMA view with its ad page; its links are tapped, then its script opens, expands and closes. */
	void ormma() {
		ormma = new OrmmaView(activity);
		FrameLayout root = new FrameLayout(activity);
		root.addView(ormma, new FrameLayout.LayoutParams(320, 50));
		activity.setContentView(root);
		ormma.show("http://ad.ormma.example/ormma/ad.html");
		waitFor(() -> String.valueOf(shadowOf(ormma).getLastLoadedUrl()).contains("fireChangeEvent"), 5);
		System.out.print(requests());
		System.out.println(describe(ormma, "") + "\nscript run: " + shadowOf(ormma).getLastLoadedUrl());
		for (String link : new String[] {"tel:0212345678", "http://ad.ormma.example/ormma/more.html"}) {
			System.out.println("tap link " + link);
			shadowOf(ormma).getWebViewClient().shouldOverrideUrlLoading(ormma, link);
			System.out.print(started());
		}
		DisplayBridge display = (DisplayBridge) shadowOf(ormma).getJavascriptInterface("ORMMADisplayControllerBridge");
		System.out.println("script: ormma.open('http://ad.ormma.example/ormma/more.html')");
		display.open("http://ad.ormma.example/ormma/more.html");
		System.out.print(started());
		System.out.println("script: ormma.expand('http://ad.ormma.example/ormma/big.html')");
		display.expand("http://ad.ormma.example/ormma/big.html");
		waitFor(() -> activity.findViewById(101) != null && requests().contains("big.html"), 5);
		System.out.println(describe(activity.findViewById(android.R.id.content), "") + "\nstate: " + ormma.getState());
		System.out.println("tap Close");
		find(activity.findViewById(101), android.widget.Button.class).performClick();
		waitFor(() -> activity.findViewById(101) == null, 2);
		System.out.println(describe(activity.findViewById(android.R.id.content), "") + "\nstate: " + ormma.getState());
		ormma = null;
	}

	KuBanner kuad;

	/** A KuAD banner of the app id: its info query with the device's position, and what the register said. */
	void kuad(String apid) {
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		kuad = new KuBanner(activity, apid);
		activity.setContentView(kuad);
		// The device finds itself once the banner asks.
		waitFor(() -> !shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty(), 5);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(25.033);
		here.setLongitude(121.565);
		here.setAccuracy(30);
		shadowOf(locations).simulateLocation(here);
		waitFor(() -> requests().contains("/register"), 15);
		waitFor(() -> false, 1);
		System.out.println("requested: " + AdSharedState.lastAdInfo);
		System.out.print(requests());
		System.out.println("register: url=" + AdSharedState.lastUrl + " did=" + AdSharedState.lastDid + " crazy=" + AdSharedState.lastCrazy);
		System.out.println(describe(kuad, ""));
		kuad = null;
	}

	/** The window manager's part: the activity's window is shown. */
	static <T extends Activity> T visible(T activity) {
		Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
		ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The in-app browser with its intent: its page, then its Reload and Close buttons are tapped. */
	String browse(Intent intent) {
		ActivityController<Browser> controller = Robolectric.buildActivity(Browser.class, intent).setup();
		Browser browser = visible(controller.get());
		playing = browser;
		waitFor(() -> false, 0.5);
		StringBuilder out = new StringBuilder(requests()).append(describe(browser.findViewById(android.R.id.content), "  ")).append('\n');
		for (String button : new String[] {"Reload", "Close"}) {
			out.append("  tap ").append(button).append('\n');
			AdHubExample.<android.widget.Button>find(browser.findViewById(android.R.id.content), b -> b.getText().equals(button)).performClick();
			waitFor(() -> false, 0.5);
		}
		out.append(browser.isFinishing() ? "  the browser finishes\n" : "  the browser stays\n");
		controller.pause().stop().destroy();
		playing = null;
		return out.toString();
	}

	/** Lets the main thread run for up to the given seconds of its clock, playing the web engine, until done. */
	boolean waitFor(BooleanSupplier done, double seconds) {
		for (int step = 0; step < seconds * 20; step++) {
			if (done.getAsBoolean()) return true;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
			loadPages(activity.getWindow().getDecorView());
			if (view != null && AdHubView.getContainer(view).htmlAd != null) loadPages(AdHubView.getContainer(view).htmlAd);
			if (playing != null) loadPages(playing.getWindow().getDecorView());
			if (ormma != null) loadPages(ormma);
		}
		return false;
	}

	/** The device's web engine: a WebView given a page, shown or not yet, fetches it and tells its client. */
	void loadPages(View root) {
		forEach(root, v -> {
			if (!(v instanceof WebView)) return;
			WebView web = (WebView) v;
			String url = shadowOf(web).getLastLoadedUrl();
			boolean data = url == null && shadowOf(web).getLastLoadDataWithBaseURL() != null;
			if (data) url = shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
			if (url == null || url.startsWith("javascript:") || !loaded.add(web) || shadowOf(web).getWebViewClient() == null) return;
			shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
			if (!data && fetch(url) == null) shadowOf(web).getWebViewClient().onReceivedError(web, -2, "no page", url);
			else shadowOf(web).getWebViewClient().onPageFinished(web, url);
		});
	}

	static String fetch(String url) {
		try {
			java.net.HttpURLConnection page = (java.net.HttpURLConnection) new URL(url).openConnection();
			page.setInstanceFollowRedirects(true);
			InputStream in = page.getInputStream();
			return new String(in.readAllBytes(), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/** The requests the servers got since the last call. */
	String requests() {
		List<String> all = WebServer.requests();
		StringBuilder out = new StringBuilder();
		for (String r : all.subList(seen, all.size())) out.append("requested: ").append(r).append('\n');
		seen = all.size();
		return out.toString();
	}

	/** The view tree: each shown view with its size and what it holds. */
	static String describe(View v, String indent) {
		if (v.getVisibility() == View.GONE) return indent + v.getClass().getSimpleName() + " (not shown)";
		StringBuilder out = new StringBuilder(indent).append(v.getClass().getSimpleName());
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.width > 0) out.append(' ').append(lp.width).append('x').append(lp.height);
		if (v.getVisibility() == View.INVISIBLE) out.append(" (hidden)");
		if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
		if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
			out.append(" image ").append(((ImageView) v).getDrawable().getIntrinsicWidth()).append('x')
				.append(((ImageView) v).getDrawable().getIntrinsicHeight());
		if (v instanceof WebView) out.append(" page ").append(page((WebView) v));
		if (v instanceof ProgressBar) out.append(" (progress)");
		if (v instanceof ViewGroup && !(v instanceof WebView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View child = ((ViewGroup) v).getChildAt(i);
				if (child.getVisibility() != View.GONE) out.append('\n').append(describe(child, indent + "  "));
			}
		return out.toString();
	}

	/** The page a WebView shows: the URL it loaded, or the base URL of the page it was given. */
	static String page(WebView web) {
		String url = shadowOf(web).getLastLoadedUrl();
		if ((url == null || url.startsWith("javascript:")) && shadowOf(web).getLastLoadDataWithBaseURL() != null)
			return shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
		return url;
	}

	static void forEach(View v, java.util.function.Consumer<View> action) {
		action.accept(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) forEach(((ViewGroup) v).getChildAt(i), action);
	}

	static <T extends View> T find(View root, Class<T> type) {
		return type.cast(find(root, (View v) -> type.isInstance(v)));
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T find(View root, java.util.function.Predicate<T> test) {
		Object[] found = new Object[1];
		forEach(root, v -> {
			try {
				if (found[0] == null && test.test((T) v)) found[0] = v;
			} catch (ClassCastException e) {
			}
		});
		return (T) found[0];
	}
}
