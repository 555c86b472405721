// Stand-in for the Samsung AdHub SDK's HTML banner (types 91 and 92): a WebView with the bundled
// AdWebViewClient and HtmlTouchListener loads the creative page.
package com.sec.android.ad.container;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import unnamed.AdConfig;
import unnamed.AdWebViewClient;
import unnamed.HtmlTouchListener;

public class AdHtml extends Ad {
	private final WebView web;
	private int type;
	private String url = "";
	private boolean clicked, loading;

	public AdHtml(Context context, Handler handler, int width, int height) {
		super(context, handler, width, height);
		web = new WebView(context);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new AdWebViewClient(this));
		web.setOnTouchListener(new HtmlTouchListener(this));
		addView(web, new LayoutParams(width, height));
	}

	@Override
	public void load(AdConfig config) {
		type = config.gravity;
		url = config.title;
		clicked = false;
		loading = true;
		web.loadUrl(url);
	}

	/** The page has loaded. */
	public void onPageLoaded() {
		if (loading) loaded(true);
	}

	public static int getType(AdHtml h) {
		return h.type;
	}

	public static void setClicked(AdHtml h, boolean clicked) {
		h.clicked = clicked;
	}

	public static String getUrl(AdHtml h) {
		return h.url;
	}

	public static void setLoading(AdHtml h, boolean loading) {
		h.loading = loading;
	}

	public static WebView getWebView(AdHtml h) {
		return h.web;
	}

	public static boolean isLoading(AdHtml h) {
		return h.loading;
	}

	public static boolean isClicked(AdHtml h) {
		return h.clicked;
	}
}
