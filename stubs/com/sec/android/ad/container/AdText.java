// Stand-in for the Samsung AdHub SDK's text banner (types 1 and 6): the ad text on the ad's colours,
// swapped every few seconds with its second line when it has one.
package com.sec.android.ad.container;

import android.content.Context;
import android.os.Handler;
import android.widget.TextSwitcher;
import android.widget.TextView;

import unnamed.AdConfig;
import unnamed.AdTextHandler;
import unnamed.TextViewFactory;

public class AdText extends Ad {
	private static final long SWAP_MS = 4000;
	private final AdTextHandler swapper = new AdTextHandler(this, (byte) 0);
	private final TextSwitcher text;
	private int mode;
	private String main = "", alternate = "";
	private boolean alternateShown;

	public AdText(Context context, Handler handler, int width, int height) {
		super(context, handler, width, height);
		text = new TextSwitcher(context);
		addView(text, new LayoutParams(width, height));
	}

	@Override
	public void load(AdConfig config) {
		detach();
		mode = config.gravity;
		main = config.action;
		alternate = config.extra;
		alternateShown = false;
		text.removeAllViews();
		text.setFactory(new TextViewFactory(this));
		for (int i = 0; i < text.getChildCount(); i++) ((TextView) text.getChildAt(i)).setTextColor(config.getTextColorValue());
		setBackgroundColor(config.getBackgroundColorValue());
		text.setCurrentText(main);
		loaded(true);
	}

	@Override
	public void attach() {
		if (!alternate.isEmpty()) swapper.sendEmptyMessageDelayed(1, SWAP_MS);
	}

	@Override
	public void detach() {
		swapper.removeMessages(1);
	}

	/** The ad type: 1 plain text, 6 rich text. */
	public static int getMode(AdText t) {
		return t.mode;
	}

	public static float getDensity(AdText t) {
		return t.getResources().getDisplayMetrics().density;
	}

	public static String getMainText(AdText t) {
		return t.main;
	}

	public static String getAlternateText(AdText t) {
		return t.alternate;
	}

	public static TextSwitcher getTextView(AdText t) {
		return t.text;
	}

	public static boolean isAlternateShown(AdText t) {
		return t.alternateShown;
	}

	public static void setAlternateShown(AdText t, boolean shown) {
		t.alternateShown = shown;
	}

	public static void onTextSwapped(AdText t) {
		t.attach();
	}
}
