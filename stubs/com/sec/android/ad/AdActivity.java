// Stand-in for the Samsung AdHub SDK's full-screen ad activity: it plays the child it was handed
// (mode 1002 the video layout, 1003 the interstitial) with a progress bar, through the bundled
// AdActivityHandler and AdStartRunnable.
package com.sec.android.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sec.android.ad.container.AdInterstitial;
import com.sec.android.ad.vast.VideoLayout;

import unnamed.AdActivityHandler;
import unnamed.AdController;
import unnamed.AdStartRunnable;
import unnamed.AdTouchConsumer;

public class AdActivity extends Activity {
	private static VideoLayout video;
	private static AdInterstitial interstitial;
	public AdController player;
	private ProgressBar progress;

	public static void setChildVideoView(VideoLayout layout) {
		video = layout;
	}

	public static void setChildInterstitial(AdInterstitial child) {
		interstitial = child;
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		int mode = getIntent().getIntExtra("mode", 0);
		player = mode == 1003 ? interstitial : video;
		if (player == null) {
			finish();
			return;
		}
		FrameLayout root = new FrameLayout(this);
		View child = (View) player;
		if (child.getParent() != null) ((ViewGroup) child.getParent()).removeView(child);
		root.addView(child, new FrameLayout.LayoutParams(-1, -1));
		progress = new ProgressBar(this);
		progress.setOnTouchListener(new AdTouchConsumer(this));
		root.addView(progress, new FrameLayout.LayoutParams(-2, -2, 17));
		setContentView(root);
		player.setMode(getIntent().getIntExtra("subMode", 0));
		player.setActivityHandler(new AdActivityHandler(this));
		new Handler(getMainLooper()).post(new AdStartRunnable(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (player != null) player.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (player != null) player.onResume();
	}

	@Override
	protected void onDestroy() {
		if (player != null) player.release();
		super.onDestroy();
	}

	/** The ad is done or closed. */
	public static void handleReady(AdActivity a) {
		a.finish();
	}

	/** Loading: the progress bar shows until done. */
	public static void handleProgress(AdActivity a, boolean done) {
		a.progress.setVisibility(done ? View.GONE : View.VISIBLE);
	}

	/** Loaded: the progress bar goes. */
	public static void handleFinish(AdActivity a) {
		a.progress.setVisibility(View.GONE);
	}
}
