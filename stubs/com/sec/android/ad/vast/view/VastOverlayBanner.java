// Stand-in for the Samsung AdHub SDK's overlay banner: the non-linear ad's image, loaded by the
// bundled ImageLoaderTask; its handler gets 7 or 9 when it loads, 10 when it is tapped and 11 when
// its close button is (through the bundled VastBannerClickListener).
package com.sec.android.ad.vast.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ImageLoaderTask;
import unnamed.VastBannerClickListener;

public class VastOverlayBanner extends FrameLayout {
	public boolean loaded, playPending;
	private final Handler handler;
	private final ImageView image;

	public VastOverlayBanner(Context context, Handler handler) {
		super(context);
		this.handler = handler;
		image = new ImageView(context);
		image.setOnClickListener(v -> handler.sendEmptyMessage(10));
		addView(image);
		TextView close = new TextView(context);
		close.setText("x");
		close.setOnClickListener(new VastBannerClickListener(this));
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	void load(String url) {
		loaded = false;
		new ImageLoaderTask(0, (id, drawable) -> {
			if (drawable != null) image.setImageDrawable((Drawable) drawable);
			handler.sendEmptyMessage(drawable != null ? 7 : 9);
		}, false).execute(new String[] {url});
	}

	/** Shows once loaded; asked before, it waits for the load. */
	public void play() {
		playPending = !loaded;
		if (loaded) setVisibility(View.VISIBLE);
	}

	public static Handler getHandler(VastOverlayBanner b) {
		return b.handler;
	}
}
