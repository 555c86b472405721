// Stand-in for the Samsung AdHub SDK's image banner (types 2 and 8): the creative, loaded by the
// bundled ImageLoaderTask, fills the view.
package com.sec.android.ad.container;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import unnamed.AdConfig;
import unnamed.AdImageHelper;
import unnamed.ImageLoaderTask;

public class AdImage extends Ad {
	private final ImageView image;

	public AdImage(Context context, Handler handler, int width, int height) {
		super(context, handler, width, height);
		new AdImageHelper(this, (byte) 0);
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(image, new LayoutParams(width, height));
	}

	@Override
	public void load(AdConfig config) {
		new ImageLoaderTask(0, (id, drawable) -> {
			if (drawable != null) image.setImageDrawable((Drawable) drawable);
			loaded(drawable != null);
		}, false).execute(new String[] {config.title});
	}
}
