// Stand-in for the Samsung AdHub SDK's carousel banner (type 7): the creative and its sub-creatives,
// loaded by the bundled ImageLoaderTask, shown in turn by the bundled CarouselSwitcher.
package com.sec.android.ad.container;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.CarouselHandler;
import unnamed.CarouselSwitcher;
import unnamed.ImageLoaderTask;

public class AdCarousel extends Ad {
	private static final int SECONDS_EACH = 5;
	private final CarouselHandler turner = new CarouselHandler(this, (byte) 0);
	private final CarouselSwitcher switcher;
	private final List<Drawable> images = new ArrayList<Drawable>();
	private int index;

	public AdCarousel(Context context, Handler handler, int width, int height) {
		super(context, handler, width, height);
		switcher = new CarouselSwitcher(this, context, this);
	}

	@Override
	public void load(AdConfig config) {
		List<String> urls = new ArrayList<String>();
		urls.add(config.title);
		for (Object url : config.getExtras().getItems()) urls.add((String) url);
		load(urls, 0);
	}

	private void load(List<String> urls, int i) {
		if (i == urls.size()) {
			if (!images.isEmpty()) switcher.showDrawable(images.get(0));
			loaded(!images.isEmpty());
			return;
		}
		new ImageLoaderTask(i, (id, drawable) -> {
			if (drawable != null) images.add((Drawable) drawable);
			load(urls, i + 1);
		}, false).execute(new String[] {urls.get(i)});
	}

	@Override
	public void attach() {
		if (images.size() > 1) turner.sendEmptyMessageDelayed(1, SECONDS_EACH * 1000L);
	}

	@Override
	public void detach() {
		turner.removeMessages(1);
	}

	/** Seconds the carousel needs to show every image once. */
	public int getShowSeconds() {
		return images.size() * SECONDS_EACH;
	}

	/** Next image. */
	public static void nextImage(AdCarousel c) {
		c.index = (c.index + 1) % c.images.size();
	}

	/** Shows it and waits for the next turn. */
	public static void showImage(AdCarousel c) {
		c.switcher.showDrawable(c.images.get(c.index));
		c.attach();
	}
}
