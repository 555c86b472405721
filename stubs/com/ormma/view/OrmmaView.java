// Stand-in for the ORMMA SDK's rich-media ad view (the ad service is not rebuilt): a WebView that
// loads the ad page with the bundled OrmmaController's four JavaScript bridges, routes its links
// through the bundled BannerWebViewClient, and expands into a full-screen container (id 101) that
// the bundled ExpandedViewController closes.
package com.ormma.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.InputStream;
import java.net.URL;

import unnamed.BannerWebViewClient;
import unnamed.ConsumeTouchListener;
import unnamed.ExpandedViewController;
import unnamed.NoScrollGestureListener;
import unnamed.OrmmaController;
import unnamed.PageLoadTask;

public class OrmmaView extends WebView {
	/** Gets 7 when a page has loaded, 9 when it failed; the app may set it. */
	public Handler handler;
	public float density;
	private final OrmmaController controller;
	private final GestureDetector gestures;
	private String state = "default";

	public OrmmaView(Context context) {
		super(context);
		density = context.getResources().getDisplayMetrics().density;
		getSettings().setJavaScriptEnabled(true);
		controller = new OrmmaController(this, context);
		setWebViewClient(new BannerWebViewClient(this));
		gestures = new GestureDetector(context, new NoScrollGestureListener(this));
	}

	/** Shows the ad page at the URL; it is fetched off the UI thread. */
	public void show(String url) {
		new PageLoadTask(this, (byte) 0).execute(new String[] {url});
	}

	/** Fetches the page and hands it to the WebView on the UI thread; a fetch failure loads the URL as it is. */
	public void loadPage(String url, boolean dataOnly, String script) {
		String page = null;
		try (InputStream in = new URL(url).openStream()) {
			page = new String(in.readAllBytes(), "UTF-8");
		} catch (Exception e) {
		}
		String html = page;
		post(() -> {
			if (html == null) loadUrl(url);
			else loadDataWithBaseURL(url, html, "text/html", "UTF-8", url);
		});
	}

	/** Measured as a plain view: the size its layout gives it. */
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestures.onTouchEvent(event) || super.onTouchEvent(event);
	}

	/** The ORMMA state: default or expanded. */
	public String getState() {
		return state;
	}

	/** Runs a script in the ad page. */
	public void runScript(String script) {
		post(() -> loadUrl("javascript:" + script));
	}

	/** ormma.expand: the URL's page over the whole screen, with a Close button; the banner hides. */
	public void expand(String url) {
		FrameLayout expanded = new FrameLayout(getContext());
		expanded.setId(101);
		expanded.setBackgroundColor(Color.BLACK);
		expanded.setOnTouchListener(new ConsumeTouchListener(this));
		OrmmaView page = new OrmmaView(getContext());
		expanded.addView(page, new FrameLayout.LayoutParams(-1, -1));
		Button close = new Button(getContext());
		close.setText("Close");
		close.setOnClickListener(v -> close());
		expanded.addView(close, new FrameLayout.LayoutParams(-2, -2));
		((ViewGroup) getRootView().findViewById(android.R.id.content)).addView(expanded, new FrameLayout.LayoutParams(-1, -1));
		setVisibility(View.GONE);
		state = "expanded";
		page.show(url);
	}

	/** ormma.close: the expanded page goes and the banner shows again. */
	public void close() {
		if (!"expanded".equals(state)) return;
		new ExpandedViewController(this).close();
		state = "default";
		controller.sendChangeEvent(1.0f);
	}

	public static OrmmaController getController(OrmmaView v) {
		return v.controller;
	}

	/** The app's own URL handler; none is registered here. */
	public static Object getUrlListener(OrmmaView v) {
		return null;
	}

	public static boolean handlesUrl(OrmmaView v, Uri uri) {
		return false;
	}

	/** The page's size in dp; the stand-in's page always fills the view, so it keeps none. */
	public static void setContentWidth(OrmmaView v, int width) {
	}

	public static void setContentHeight(OrmmaView v, int height) {
	}
}
