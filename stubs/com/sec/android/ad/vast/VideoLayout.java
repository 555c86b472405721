// Stand-in for the Samsung AdHub SDK's video ad layout, played by AdActivity in mode 1002: it asks
// for the VAST ad through the bundled VideoAdRequestTask, plays the linear ad in-stream (mode 1001,
// with its skip countdown and tracking), then the content with the control bar (mode 1002) or with the
// non-linear overlay banner (mode 18). The bundled PlaybackListener, handlers and listeners drive
// it through the static accessors they call.
package com.sec.android.ad.vast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sec.android.ad.vast.view.VastAdLayout;
import com.sec.android.ad.vast.view.VastController;
import com.sec.android.ad.vast.view.VastOverlayLayout;
import com.sec.android.ad.vast.view.VastPausedLayout;
import com.sec.android.ad.vast.view.VastView;

import unnamed.AdActionItem;
import unnamed.AdController;
import unnamed.AdData;
import unnamed.AdResponse;
import unnamed.AdSession;
import unnamed.ControlMessageHandler;
import unnamed.ParamMap;
import unnamed.PlaybackListener;
import unnamed.PlayerCommandHandler;
import unnamed.PlayerControl;
import unnamed.ScreenStateHandler;
import unnamed.TaggedException;
import unnamed.VideoAdRequestTask;
import unnamed.VideoLayoutHandler;
import unnamed.VideoState;
import unnamed.VideoTouchListener;

public class VideoLayout extends FrameLayout implements AdController {
	/** The layout's playback flags, as the bundled code reads them. */
	public final class State {
		public VideoState videoState = VideoState.VIDEO_IDLE;
		/** A buffering notice (21) waits for its end (22). */
		public boolean buffering;
		/** The controls show. */
		public boolean controlsShown;
		/** The overlay banner shows. */
		public boolean overlayShown;
		/** The in-stream controls have shown. */
		public boolean inStreamControlsShown;
		/** A control is being dragged. */
		public boolean dragging;
		private boolean closing;

		/** The video's size changed: it is fitted again. */
		public void fitVideo() {
			video.requestLayout();
		}

		public boolean isPlaying() {
			return videoState == VideoState.VIDEO_PLAYING;
		}

		/** The layout is closing: a video that gets ready now is let go. */
		public boolean isClosing() {
			return closing;
		}
	}

	/** The ad's impression, as the tracking code reads it: getImpression(layout).link.url is its URL. */
	public static final class Impression {
		public final Link link = new Link();
	}

	public static final class Link {
		public String url;
	}

	public final VastAdLayout adLayout;
	public final PlayerControl player;
	private final State state = new State();
	private final VastView video;
	private final VastController controller;
	private final VastPausedLayout paused;
	private final VastOverlayLayout overlay;
	private final ControlMessageHandler requests = new ControlMessageHandler(this, (byte) 0);
	private final PlayerCommandHandler commands = new PlayerCommandHandler(this);
	private final VideoLayoutHandler hider = new VideoLayoutHandler(this);
	private final ScreenStateHandler screen = new ScreenStateHandler(this);
	private final Impression impression = new Impression();
	private Handler notifications, activity;
	private String content;
	private AdSession session;
	private AdData data;
	private int mode, screenState = 3, skip, overlaySeconds, tracked;
	private boolean activityPaused;
	private ParamMap tracking;
	private String clickThrough;

	public VideoLayout(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
		video = new VastView(context, this);
		video.setOnTouchListener(new VideoTouchListener(this));
		addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		player = new PlaybackListener(this);
		adLayout = new VastAdLayout(context, commands, player, this);
		controller = new VastController(context, commands, player, state);
		paused = new VastPausedLayout(context, this);
		overlay = new VastOverlayLayout(context, this);
		addView(adLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(paused, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		for (View v : new View[] {adLayout, paused, overlay, controller}) v.setVisibility(View.GONE);
	}

	public void setNotificationListener(Handler handler) {
		notifications = handler;
	}

	/** The content the ad comes with. */
	public void setContentUrl(String contentUrl) {
		content = contentUrl;
	}

	public void setPlayData(AdSession session, AdData data, String referer) {
		this.session = session;
		this.data = data;
	}

	/** The screen's state: 3 on, 2 off, 1 locked. */
	public int getScreenState() {
		return screenState;
	}

	/** The paused screen's play: the video goes on. */
	public void play(boolean fromUser) {
		player.setFullscreen(true);
	}

	@Override
	public void start() {
		player.play();
	}

	@Override
	public boolean isReady() {
		return video.prepared.isPrepared();
	}

	@Override
	public void setMode(int subMode) {
		video.subMode = subMode;
	}

	@Override
	public void stop() {
		video.pause();
	}

	@Override
	public void release() {
		state.closing = true;
		hider.removeMessages(0);
		video.release();
	}

	@Override
	public void onPause() {
		activityPaused = true;
		screen.onEnd();
	}

	@Override
	public void onResume() {
		activityPaused = false;
		screen.onStart();
	}

	@Override
	public void setActivityHandler(Handler handler) {
		activity = handler;
	}

	/** The next video: the next linear ad, else the content, with the non-linear ad's banner if there is one. */
	private void next() {
		AdActionItem banner = null;
		while (session.hasAdAvailable()) {
			AdResponse ad = session.nextAd();
			if (ad.creative != null && ad.creative.media != null && ad.creative.media.info.url != null) {
				mode = 1001;
				tracking = ad.creative.tracking;
				skip = ad.creative.duration;
				impression.link.url = session.placement.name;
				tracked = -1;
				video.play(ad.creative.media.info.url, mode);
				return;
			}
			if (ad.action != null && ad.action.link.extra.url != null) banner = ad.action.link;
		}
		if (video.subMode == 1000 || content == null || content.isEmpty()) {
			activity.sendEmptyMessage(11);
			return;
		}
		mode = banner == null ? 1002 : 18;
		if (banner != null) {
			clickThrough = banner.label;
			overlaySeconds = banner.width;
			overlay.show(banner.extra.url, banner.label);
		}
		video.play(content, mode);
	}

	/** The video has ended: after an ad, the next video. */
	public void finished() {
		if (mode != 1001) return;
		progress(100);
		player.seekTo(4);
		next();
	}

	/** Playback progress in percent: the start and quartile trackings, each once. */
	public void progress(int percent) {
		int quartile = Math.min(percent / 25, 3);
		while (tracked < quartile) {
			if (++tracked == 0) player.seekTo(11);
			player.seekTo(tracked);
		}
	}

	/** The ad's click-through page. */
	public void openClickThrough() {
		if (clickThrough != null && !clickThrough.isEmpty())
			getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** The controls go. */
	public static void hideControls(VideoLayout l) {
		l.state.controlsShown = false;
		if (l.mode != 1001) l.controller.setVisibility(View.GONE);
	}

	/** The listener gets the given code. */
	public static void sendNotification(VideoLayout l, int what) {
		if (l.notifications != null) l.notifications.sendEmptyMessage(what);
	}

	/** The video's size: the surface takes it. */
	public static void setVideoSize(VideoLayout l, int width, int height) {
		if (width > 0 && height > 0) l.video.getHolder().setFixedSize(width, height);
	}

	/** The overlay banner shows again, or gives way to the controls. */
	public static void setOverlayBannerShown(VideoLayout l, boolean show) {
		if (l.state.overlayShown) l.overlay.setBannerVisibility(show ? View.VISIBLE : View.GONE);
	}

	/** The listener gets the message. */
	public static void sendNotification(VideoLayout l, Message message) {
		if (l.notifications != null) l.notifications.sendMessage(message);
	}

	/** The player failed: the listener is told. */
	public static void onPlayerError(VideoLayout l, String error) {
		Log.e("SamsungAdHub", error);
		sendNotification(l, Message.obtain(null, 9, 1001, 1, new TaggedException(null, error)));
	}

	public static VastController getController(VideoLayout l) {
		return l.controller;
	}

	public static void setScreenState(VideoLayout l, int screenState) {
		l.screenState = screenState;
	}

	public static State getState(VideoLayout l) {
		return l.state;
	}

	/** The VAST ad is asked for. */
	public static void requestAd(VideoLayout l) {
		l.player.setLooping(false);
		new Thread(new VideoAdRequestTask(0, l.video.subMode, l.session, l.data, l.requests)).start();
	}

	public static int getMode(VideoLayout l) {
		return l.mode;
	}

	public static VastOverlayLayout getOverlay(VideoLayout l) {
		return l.overlay;
	}

	public static VastView getVideo(VideoLayout l) {
		return l.video;
	}

	public static VastPausedLayout getPausedLayout(VideoLayout l) {
		return l.paused;
	}

	/** The activity is in the background. */
	public static boolean isActivityPaused(VideoLayout l) {
		return l.activityPaused;
	}

	public static ParamMap getTracking(VideoLayout l) {
		return l.tracking;
	}

	public static Impression getImpression(VideoLayout l) {
		return l.impression;
	}

	public static Handler getActivityHandler(VideoLayout l) {
		return l.activity;
	}

	/** Seconds before the ad may be skipped. */
	public static int getSkipSeconds(VideoLayout l) {
		return l.skip;
	}

	/** Seconds the overlay banner shows. */
	public static int getOverlaySeconds(VideoLayout l) {
		return l.overlaySeconds;
	}

	/** Plays. */
	public static void startVideo(VideoLayout l) {
		l.video.start();
	}

	/** A touch on a control: the controls stay three more seconds. */
	public static void keepControlsShown(VideoLayout l) {
		l.hider.removeMessages(0);
		l.hider.sendEmptyMessageDelayed(0, 3000);
	}

	/** The next video. */
	public static void playNext(VideoLayout l) {
		l.next();
	}

	/** The controls show. */
	public static void showControls(VideoLayout l) {
		l.state.controlsShown = true;
		if (l.mode != 1001) l.controller.setVisibility(View.VISIBLE);
		keepControlsShown(l);
	}
}
