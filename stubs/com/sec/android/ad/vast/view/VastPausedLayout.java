// Stand-in for the Samsung AdHub SDK's paused screen: a play sign over the stopped video; a tap
// plays on through the bundled VastPausedClickListener.
package com.sec.android.ad.vast.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sec.android.ad.vast.VideoLayout;

import unnamed.VastPausedClickListener;

public class VastPausedLayout extends FrameLayout {
	private final VideoLayout layout;

	public VastPausedLayout(Context context, VideoLayout layout) {
		super(context);
		this.layout = layout;
		setBackgroundColor(0x80000000);
		TextView play = new TextView(context);
		play.setText("\u25B6 Play");
		play.setTextColor(Color.WHITE);
		play.setTextSize(32);
		addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setOnClickListener(new VastPausedClickListener(this));
	}

	/** Shows, and goes. */
	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public static VideoLayout getController(VastPausedLayout p) {
		return p.layout;
	}
}
