// Stand-in for the Samsung AdHub SDK's video ad layout, played by AdActivity in mode 1002.
package com.sec.android.ad.vast;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import unnamed.AdController;
import unnamed.AdData;
import unnamed.AdSession;

public class VideoLayout extends FrameLayout implements AdController {
	private Handler notifications, activity;
	private String url;
	private AdSession session;
	private AdData data;
	private String referer;

	public VideoLayout(Context context) {
		super(context);
	}

	public void setNotificationListener(Handler handler) {
		notifications = handler;
	}

	public void a(String contentUrl) {
		url = contentUrl;
	}

	public void setPlayData(AdSession session, AdData data, String referer) {
		this.session = session;
		this.data = data;
		this.referer = referer;
	}

	@Override
	public void start() {
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void setMode(int mode) {
	}

	@Override
	public void stop() {
	}

	@Override
	public void release() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void setActivityHandler(Handler handler) {
		activity = handler;
	}
}
