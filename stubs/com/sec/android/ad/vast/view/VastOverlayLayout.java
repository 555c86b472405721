// Stand-in for the Samsung AdHub SDK's overlay for a non-linear ad (mode 18): it holds the banner
// the bundled VastOverlayHandler loads, shows and hides, and opens the ad's click-through.
package com.sec.android.ad.vast.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sec.android.ad.vast.VideoLayout;

import unnamed.VastOverlayHandler;
import unnamed.VastOverlayTouchListener;

public class VastOverlayLayout extends FrameLayout {
	private final VastOverlayBanner banner;
	private final Handler listener;
	private String clickUrl;
	private int requested = View.GONE;
	private boolean preloaded;

	public VastOverlayLayout(Context context, VideoLayout layout) {
		super(context);
		listener = new Handler(context.getMainLooper(), m -> {
			VideoLayout.sendNotification(layout, Message.obtain(m));
			return true;
		});
		banner = new VastOverlayBanner(context, new VastOverlayHandler(this));
		banner.setVisibility(View.GONE);
		addView(banner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
		setOnTouchListener(new VastOverlayTouchListener(this));
	}

	/** The non-linear ad: its image loads; a tap on it opens the click URL. */
	public void show(String imageUrl, String clickUrl) {
		this.clickUrl = clickUrl;
		setVisibility(View.VISIBLE);
		banner.load(imageUrl);
	}

	/** Preloaded: the banner image is in. */
	public boolean isPreloaded() {
		return preloaded;
	}

	public void setBannerVisibility(int visibility) {
		requested = visibility;
		if (banner.loaded) banner.setVisibility(visibility);
	}

	public static VastOverlayBanner getBanner(VastOverlayLayout o) {
		return o.banner;
	}

	public static String getClickUrl(VastOverlayLayout o) {
		return o.clickUrl;
	}

	/** The video layout's handler, which passes the events on to the ad's listener. */
	public static Handler getListenerHandler(VastOverlayLayout o) {
		return o.listener;
	}

	public static int getRequestedVisibility(VastOverlayLayout o) {
		return o.requested;
	}

	public static void setPreloaded(VastOverlayLayout o, boolean preloaded) {
		o.preloaded = preloaded;
	}
}
