// Stand-in for the Samsung AdHub SDK's video surface: a SurfaceView whose MediaPlayer reports to
// the bundled Vast*Listeners, which drive its VideoLayout's PlaybackListener.
package com.sec.android.ad.vast.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;

import com.sec.android.ad.vast.VideoLayout;

import unnamed.PlayerControl;
import unnamed.PlayerState;
import unnamed.PlayerStateHolder;
import unnamed.VastCompletionListener;
import unnamed.VastErrorListener;
import unnamed.VastPreparedListener;
import unnamed.VastSeekCompleteListener;
import unnamed.VastVideoSizeListener;
import unnamed.VastViewHandler;
import unnamed.VideoBufferListener;

public class VastView extends SurfaceView {
	/** Whether a video is prepared. */
	public static final class Prepared {
		private boolean value;

		public boolean isPrepared() {
			return value;
		}
	}

	public float scale = 1f;
	public final PlayerStateHolder status = new PlayerStateHolder();
	public int playMode;
	public boolean errorOccurred;
	/** The second from which the in-stream controls show. */
	public int controlsSecond = 5;
	/** The ad activity's sub-mode: 16 content with ads, 1000 an ad alone. */
	public int subMode;
	public final Prepared prepared = new Prepared();
	private final VideoLayout layout;
	private final VastViewHandler sizes = new VastViewHandler(this);
	private MediaPlayer player;
	private int videoWidth, videoHeight, volume = 100, seekPosition;
	private boolean seekPending;

	public VastView(Context context, VideoLayout layout) {
		super(context);
		this.layout = layout;
	}

	/** Plays the video at the URL once it is prepared. */
	public void play(String url, int mode) {
		release();
		playMode = mode;
		prepared.value = false;
		player = new MediaPlayer();
		player.setOnPreparedListener(new VastPreparedListener(this));
		player.setOnCompletionListener(new VastCompletionListener(this));
		player.setOnErrorListener(new VastErrorListener(this));
		player.setOnSeekCompleteListener(new VastSeekCompleteListener(this));
		player.setOnVideoSizeChangedListener(new VastVideoSizeListener(this));
		player.setOnBufferingUpdateListener(new VideoBufferListener(this));
		try {
			player.setDataSource(url);
			status.state = PlayerState.MP_PREPARING;
			player.prepareAsync();
		} catch (Exception e) {
			new VastErrorListener(this).onError(player, 1, -1004);
		}
	}

	public void start() {
		if (player == null || !prepared.value) return;
		player.start();
		status.state = PlayerState.MP_START;
	}

	public void pause() {
		if (player != null && player.isPlaying()) player.pause();
		if (prepared.value) status.state = PlayerState.MP_PAUSE;
	}

	public boolean isPlaying() {
		return player != null && prepared.value && player.isPlaying();
	}

	public int getDuration() {
		return prepared.value ? player.getDuration() : 0;
	}

	public int getCurrentPosition() {
		return prepared.value ? player.getCurrentPosition() : 0;
	}

	/** Before the video is prepared, the seek waits for it. */
	public void seekTo(int ms) {
		if (prepared.value) {
			player.seekTo(Math.max(0, Math.min(ms, player.getDuration())));
		} else {
			seekPending = true;
			seekPosition = ms;
		}
	}

	/** Ten seconds (or the given ms) forward, and back. */
	public void seekForward(int ms) {
		seekTo(getCurrentPosition() + ms);
	}

	public void seekBackward(int ms) {
		seekTo(getCurrentPosition() - ms);
	}

	/** Held while the user drags a control, and let go. */
	public void onDragStart() {
		pause();
	}

	public void onDragEnd() {
		if (layout.getScreenState() == 3) start();
	}

	/** The view is closing: the player goes. */
	public void close() {
		release();
	}

	public void release() {
		if (player != null) player.release();
		player = null;
		prepared.value = false;
		status.state = PlayerState.MP_DESTROY;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int percent) {
		volume = percent;
		if (player != null) player.setVolume(percent / 100f, percent / 100f);
	}

	/** The ad's click-through: the video pauses and its page opens. */
	public void onClickThrough(boolean open) {
		pause();
		if (open) layout.openClickThrough();
	}

	/** End of stream, after an error or not: the layout moves on. */
	public void setEos(boolean error) {
		layout.finished();
	}

	public static PlayerControl getPlayer(VastView v) {
		return v.layout.player;
	}

	/** Playback progress in percent. */
	public static void onProgress(VastView v, int percent) {
		v.layout.progress(percent);
	}

	public static void setPrepared(VastView v, boolean prepared) {
		v.prepared.value = prepared;
	}

	public static void setVideoWidth(VastView v, int width) {
		v.videoWidth = width;
	}

	public static void setVideoHeight(VastView v, int height) {
		v.videoHeight = height;
		v.sizes.obtainMessage(0, v.videoWidth, height).sendToTarget();
	}

	public static int getVideoWidth(VastView v) {
		return v.videoWidth;
	}

	public static int getVideoHeight(VastView v) {
		return v.videoHeight;
	}

	public static PlayerControl getViewListener(VastView v) {
		return v.layout.player;
	}

	public static boolean isSeekPending(VastView v) {
		return v.seekPending;
	}

	public static void setSeekPending(VastView v, boolean pending) {
		v.seekPending = pending;
	}

	public static int getSeekPosition(VastView v) {
		return v.seekPosition;
	}

	public static MediaPlayer getMediaPlayer(VastView v) {
		return v.player;
	}

	/** The SDK's player states; the stand-in keeps its own in status. */
	public static void setTargetState(VastView v, int state) {
	}

	public static void setCurrentState(VastView v, int state) {
	}
}
