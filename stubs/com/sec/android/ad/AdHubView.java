// Stand-in for the Samsung AdHub SDK's banner view (the ad service is not rebuilt). It holds the
// request, the containers, the requester and the handlers the bundled ad code reads through its
// static accessors, and starts that code's request, refresh, impression and click tasks.
package com.sec.android.ad;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.sec.android.ad.container.AdImage;
import com.sec.android.ad.container.AdInterstitial;
import com.sec.android.ad.container.AdText;
import com.welmelor.lib.YoActivity;

import unnamed.AdConfig;
import unnamed.AdContainer;
import unnamed.AdData;
import unnamed.AdHubClickListener;
import unnamed.AdHubHandler;
import unnamed.AdHubManager;
import unnamed.AdHubMessageHandler;
import unnamed.AdRefreshTask;
import unnamed.AdRequester;
import unnamed.AdSize;
import unnamed.AdState;
import unnamed.AdStatus;
import unnamed.BannerRequestTask;
import unnamed.ImpressionTask;
import unnamed.PlayerListener;
import unnamed.YoActivityController;

public class AdHubView extends RelativeLayout {
	/** Flags of the view's cycle. */
	public static final class Status {
		public boolean refreshStopped, noRoom, windowHidden;
		private AdStatus status = AdStatus.AD_READY;

		/** True while a click is being handled or the window is not shown. */
		public boolean isBusy() {
			return status == AdStatus.AD_CLICK || windowHidden;
		}

		public void setStatus(AdStatus status) {
			this.status = status;
		}
	}

	private final AdData manager = new AdData();
	private final AdConfig request = new AdConfig();
	private final AdContainer container = new AdContainer();
	private final AdRequester requester = new AdRequester(manager);
	private final AdHubMessageHandler handler = new AdHubMessageHandler(this, (byte) 0);
	private final AdHubHandler requestHandler = new AdHubHandler(this, (byte) 0);
	private final Status status = new Status();
	private final AdState state = new AdState(AdStatus.AD_IDLE);
	private final Object lock = new Object();
	private final AdInterstitial interstitial;
	private final YoActivityController controller;
	private final int width, height;
	private Runnable impression;

	public AdHubView(Context context, String inventoryId, AdSize size) {
		super(context);
		manager.packageName = inventoryId;
		manager.loadDeviceInfo(context);
		request.adSize = size;
		float density = context.getResources().getDisplayMetrics().density;
		width = (int) (size.getWidth() * density);
		height = (int) (size.getHeight() * density);
		interstitial = new AdInterstitial(context);
		controller = context instanceof YoActivity ? new YoActivityController((YoActivity) context) : null;
		container.clickListener = new AdHubClickListener(this);
		container.textAd = new AdText(context, handler, width, height);
		container.imageAd = new AdImage(context, handler, width, height);
		container.textAd.setOnClickListener(container.clickListener);
		container.imageAd.setOnClickListener(container.clickListener);
		setVisibility(View.GONE);
	}

	/** Shown: an ad is asked for; hidden: no more. */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		status.windowHidden = visibility != View.VISIBLE;
		requestHandler.removeMessages(1);
		if (visibility == View.VISIBLE) requestHandler.sendEmptyMessage(1);
	}

	/** No refresh rate of the app's own: the server's refreshRate counts. */
	public boolean hasOwnRefreshRate() {
		return false;
	}

	public int getTimeoutMs() {
		return request.timeoutMs;
	}

	/** Seconds until the next ad. */
	public int getRefreshSeconds() {
		return request.timeoutMs / 1000;
	}

	public boolean isRefreshEnabled() {
		return !status.refreshStopped;
	}

	public void startRefresh() {
		status.refreshStopped = false;
		scheduleRequest(this, 1);
	}

	public void stopRefresh() {
		status.refreshStopped = true;
		requestHandler.removeMessages(1);
	}

	/** Asks for an ad now. */
	public static void requestAd(AdHubView v) {
		startRequest(v, 1);
	}

	/** Asks for the next ad after the refresh time. */
	public static void scheduleRequest(AdHubView v, int what) {
		scheduleRequest(v, what, v.getRefreshSeconds());
	}

	public static void scheduleRequest(AdHubView v, int what, int seconds) {
		v.requestHandler.removeMessages(what);
		v.requestHandler.sendEmptyMessageDelayed(what, seconds * 1000L);
	}

	public static void setImpression(AdHubView v, ImpressionTask task) {
		v.impression = task;
	}

	public static Status getStatus(AdHubView v) {
		return v.status;
	}

	/** The SDK's internal state code; the stand-in keeps none. */
	public static void setStateCode(AdHubView v, int code) {
	}

	public static AdInterstitial getInterstitial(AdHubView v) {
		return v.interstitial;
	}

	/** Starts a request of the given type on its own thread. */
	public static void startRequest(AdHubView v, int type) {
		Thread thread = new Thread(new BannerRequestTask(v, v.handler, v.request, type));
		thread.setPriority(getThreadPriority(v));
		thread.start();
	}

	public static void sendMessage(AdHubView v, int what) {
		v.handler.sendEmptyMessage(what);
	}

	public static AdHubManager getManager(AdHubView v) {
		return v.manager;
	}

	public static AdContainer getContainer(AdHubView v) {
		return v.container;
	}

	public static AdConfig getRequest(AdHubView v) {
		return v.request;
	}

	public static AdHubMessageHandler getHandler(AdHubView v) {
		return v.handler;
	}

	public static Object getLock(AdHubView v) {
		return v.lock;
	}

	public static Runnable getImpression(AdHubView v) {
		return v.impression;
	}

	public static int getThreadPriority(AdHubView v) {
		return Thread.NORM_PRIORITY;
	}

	public static YoActivityController getController(AdHubView v) {
		return v.controller;
	}

	public static Context getViewContext(AdHubView v) {
		return v.getContext();
	}

	public static AdRequester getRequester(AdHubView v) {
		return v.requester;
	}

	public static AdState getAdState(AdHubView v) {
		return v.state;
	}

	public static AdData getAdData(AdHubView v) {
		return v.manager;
	}

	public static PlayerListener getPlayerListener(AdHubView v) {
		return v.container;
	}

	public static View getAdContainer(AdHubView v) {
		return v.container.currentAd;
	}

	public static int getAdWidth(AdHubView v) {
		return v.width;
	}

	public static int getAdHeight(AdHubView v) {
		return v.height;
	}

	/** The SDK's display state; the stand-in keeps none. */
	public static void setDisplayState(AdHubView v, int state) {
	}

	/** A click: the click URL is resolved on its own thread, then the handler runs its action. */
	public static void handleClick(AdHubView v) {
		if (v.status.isBusy()) return;
		v.status.setStatus(AdStatus.AD_CLICK);
		new Thread(new AdRefreshTask(v, (byte) 0)).start();
	}
}
