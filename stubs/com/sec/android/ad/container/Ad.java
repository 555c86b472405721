// Stand-in for the Samsung AdHub SDK's ad container base (the ad service is not rebuilt): a view of
// the ad's size that loads an ad from its AdConfig and tells the banner's handler 7 (loaded) or 9
// (failed).
package com.sec.android.ad.container;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import unnamed.AdConfig;

public abstract class Ad extends RelativeLayout {
	public int adWidth;
	public int adHeight;
	protected final Handler handler;

	protected Ad(Context context, Handler handler, int width, int height) {
		super(context);
		this.handler = handler;
		adWidth = width;
		adHeight = height;
	}

	/** Loads the ad the config names. */
	public abstract void load(AdConfig config);

	/** The banner's player events: start, pause, end. */
	public void onPlayerStart() {
		attach();
	}

	public void onPlayerPause() {
		detach();
	}

	public void onPlayerEnd() {
		detach();
	}

	/** Shown again: animations run. */
	public void attach() {
	}

	/** Taken off: animations stop. */
	public void detach() {
	}

	protected void loaded(boolean ok) {
		handler.sendEmptyMessage(ok ? 7 : 9);
	}
}
