// Stand-in for the Hodo ad SDK's banner view: it asks the ad server for its banner (a video and the
// page the ad opens), fetches the video, and shows it once VideoPlayer has it prepared. A tap plays
// the video full screen. Nothing is drawn.
package com.hodo;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdDebug;
import unnamed.VideoPlayer;

public class HodoADView extends FrameLayout {
	public static final String SERVER = "http://ad.hodo.example/";
	private final String adId;
	private volatile boolean videoShown;

	public HodoADView(Context context, String adId) {
		super(context);
		this.adId = adId;
		setOnClickListener(v -> VideoPlayer.startDoubleVideo(getContext(), this));
	}

	/** Asks for the banner on a thread of its own; the video plays once it is fetched and prepared. */
	public void loadAd() {
		new Thread(() -> {
			try {
				Map<String, String> banner = new HashMap<String, String>();
				try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(SERVER + "banner?id=" + adId).openStream(), "UTF-8"))) {
					String line;
					while ((line = in.readLine()) != null) {
						int eq = line.indexOf('=');
						if (eq > 0) banner.put(line.substring(0, eq), line.substring(eq + 1));
					}
				}
				File video = new File(getContext().getCacheDir(), banner.get("id") + ".mp4");
				try (InputStream in = new URL(banner.get("video")).openStream(); OutputStream out = new FileOutputStream(video)) {
					in.transferTo(out);
				}
				VideoPlayer.videoId = banner.get("id");
				VideoPlayer.videoTitle = banner.get("title");
				VideoPlayer.videoWidth = Integer.parseInt(banner.get("width"));
				VideoPlayer.videoHeight = Integer.parseInt(banner.get("height"));
				VideoPlayer.videoPath = video.getPath();
				VideoPlayer.videoUrl = video.getPath();
				AdDebug.adUrl = banner.get("link");
				post(() -> {
					getLayoutParams().width = VideoPlayer.videoWidth;
					getLayoutParams().height = VideoPlayer.videoHeight;
					requestLayout();
					VideoPlayer.startBannerVideo(this);
				});
			} catch (IOException | RuntimeException e) {
				Log.e("HodoADView", "no banner: " + e);
			}
		}, "HodoADView").start();
	}

	/** The prepared video plays in the banner, muted. */
	public void showVideo() {
		videoShown = true;
		VideoPlayer.mediaPlayer.start();
	}

	/** What the screen shows: the banner's box once turned and moved. */
	@Override
	public String toString() {
		boolean turned = Math.abs(getRotation()) % 180 == 90;
		float w = turned ? getHeight() : getWidth(), h = turned ? getWidth() : getHeight();
		float x = getLeft() + getWidth() / 2f + getTranslationX() - w / 2, y = getTop() + getHeight() / 2f + getTranslationY() - h / 2;
		return "ad banner " + adId + (videoShown ? " playing \"" + VideoPlayer.videoTitle + "\"" : " loading")
			+ String.format(" at %.0f,%.0f %.0fx%.0f rotation %.0f", x, y, w, h, getRotation());
	}
}
