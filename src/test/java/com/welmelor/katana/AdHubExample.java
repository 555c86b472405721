package com.welmelor.katana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sec.android.ad.AdActivity;
import com.sec.android.ad.AdHubView;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.WebServer;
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

	Activity activity;
	AdHubView view;
	private Activity playing;
	private int seen;
	private final Set<WebView> loaded = new HashSet<WebView>();

	/** The ad server stand-in and a shown activity to put ad views in. */
	void start() {
		Harness.startServers();
		activity = visible(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@Test
	public void example() {
		start();
		for (String kind : System.getProperty("adhub.kinds", "text richtext image carousel html interstitial video none").split(" ")) {
			System.out.println("== " + kind);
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

	/** The activities asked for since the last call; an ad activity is started and played. */
	String started() {
		StringBuilder out = new StringBuilder();
		Intent intent;
		while ((intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
			out.append("asks to start: ").append(intent.getAction() == null ? "" : intent.getAction() + " ")
				.append(intent.getDataString() == null ? "" : intent.getDataString() + " ")
				.append(intent.getComponent() == null ? "" : intent.getComponent().getShortClassName() + " ")
				.append(intent.getExtras() == null ? "" : intent.getExtras()).append('\n');
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(AdActivity.class.getName()))
				out.append(play(intent));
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
		TextView close = find(ad.getWindow().getDecorView(), android.widget.Button.class);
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

	/** The window manager's part: the activity's window is shown. */
	static <T extends Activity> T visible(T activity) {
		Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
		ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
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
			if (AdHubView.g(view).htmlAd != null) loadPages(AdHubView.g(view).htmlAd);
			if (playing != null) loadPages(playing.getWindow().getDecorView());
		}
		return false;
	}

	/** The device's web engine: a WebView given a page, shown or not yet, fetches it and tells its client. */
	void loadPages(View root) {
		forEach(root, v -> {
			if (!(v instanceof WebView)) return;
			WebView web = (WebView) v;
			String url = shadowOf(web).getLastLoadedUrl();
			if (url == null || url.startsWith("javascript:") || !loaded.add(web) || shadowOf(web).getWebViewClient() == null) return;
			shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
			if (fetch(url) == null) shadowOf(web).getWebViewClient().onReceivedError(web, -2, "no page", url);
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
		if (v instanceof WebView) out.append(" page ").append(shadowOf((WebView) v).getLastLoadedUrl());
		if (v instanceof ProgressBar) out.append(" (progress)");
		if (v instanceof ViewGroup && !(v instanceof WebView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View child = ((ViewGroup) v).getChildAt(i);
				if (child.getVisibility() != View.GONE) out.append('\n').append(describe(child, indent + "  "));
			}
		return out.toString();
	}

	static void forEach(View v, java.util.function.Consumer<View> action) {
		action.accept(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) forEach(((ViewGroup) v).getChildAt(i), action);
	}

	static <T extends View> T find(View root, Class<T> type) {
		Object[] found = new Object[1];
		forEach(root, v -> {
			if (found[0] == null && type.isInstance(v)) found[0] = v;
		});
		return type.cast(found[0]);
	}
}
