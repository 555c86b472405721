// Stand-in for the Samsung AdHub SDK's interstitial (a banner click of action 5): the ad's page in a
// full-screen WebView with a Close button, played by AdActivity. Its events go through the bundled
// InterstitialHandler to the activity's handler.
package com.sec.android.ad.container;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import unnamed.AdConfig;
import unnamed.AdController;
import unnamed.AdRequester;
import unnamed.InterstitialHandler;
import unnamed.InterstitialTask;

public class AdInterstitial extends RelativeLayout implements AdController {
	/** The SDK's listener handler for interstitial events; nothing listens here. */
	public static Handler mainHandler = new Handler(Looper.getMainLooper());
	private final InterstitialHandler events = new InterstitialHandler(this);
	private final WebView web;
	private Handler activity;
	private AdConfig config;
	private AdRequester requester;
	private boolean ready;

	public AdInterstitial(Context context) {
		super(context);
		web = new WebView(context);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				events.sendEmptyMessage(21);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (!ready) events.sendEmptyMessage(7);
			}

			@Override
			public void onReceivedError(WebView view, int code, String description, String url) {
				events.sendEmptyMessage(9);
			}
		});
		addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Button close = new Button(context);
		close.setText("Close");
		close.setOnClickListener(v -> events.sendEmptyMessage(11));
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setInfo(AdConfig config, AdRequester requester) {
		this.config = config;
		this.requester = requester;
	}

	/** Loads the page the ad's click URL leads to. */
	@Override
	public void start() {
		ready = false;
		setVisibility(View.INVISIBLE);
		web.loadUrl(config.link + config.imageUrl);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void setMode(int mode) {
	}

	@Override
	public void stop() {
		web.stopLoading();
	}

	@Override
	public void release() {
		if (getParent() != null) ((android.view.ViewGroup) getParent()).removeView(this);
	}

	@Override
	public void onPause() {
		web.onPause();
	}

	@Override
	public void onResume() {
		web.onResume();
	}

	@Override
	public void setActivityHandler(Handler handler) {
		activity = handler;
	}

	public static Handler getActivityHandler(AdInterstitial i) {
		return i.activity;
	}

	/** Shows the loaded page and sends its impression. */
	public static void show(AdInterstitial i) {
		i.ready = true;
		i.setVisibility(View.VISIBLE);
		new Thread(new InterstitialTask(i, (byte) 0)).start();
	}

	public static AdRequester getRequester(AdInterstitial i) {
		return i.requester;
	}

	public static AdConfig getConfig(AdInterstitial i) {
		return i.config;
	}
}
