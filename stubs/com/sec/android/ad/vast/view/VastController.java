// Stand-in for the Samsung AdHub SDK's control bar (modes 1002 and 18): play/pause, ten seconds back
// and forward, the seek bar, the time, a More button for the ad's page and the volume strip; the
// bundled Controller*, PlayPause, SeekForward/Backward and VastSeekBar listeners act on it.
package com.sec.android.ad.vast.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.InputStream;

import com.sec.android.ad.vast.VideoLayout;

import unnamed.ControllerActionClickListener;
import unnamed.ControllerTouchConsumeListener;
import unnamed.ControllerTouchRevealListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlayerControl;
import unnamed.SeekBackwardClickListener;
import unnamed.SeekForwardClickListener;
import unnamed.VastSeekBarListener;

public class VastController extends LinearLayout {
	/** The player's command handler, under both names the listeners use. */
	public final Handler g, handler;
	private final PlayerControl player;
	private final VideoLayout.State state;
	private final ImageView playPause;
	private final SeekBar seek;
	private final TextView time;
	private final VastControl volume;

	public VastController(Context context, Handler commands, PlayerControl player, VideoLayout.State state) {
		super(context);
		g = handler = commands;
		this.player = player;
		this.state = state;
		setBackgroundColor(0xC0202020);
		setOnTouchListener(new ControllerTouchConsumeListener(this));
		playPause = new ImageView(context);
		playPause.setOnClickListener(new PlayPauseClickListener(this));
		addView(playPause, new LayoutParams(48, 48));
		addView(button("-10 s", new SeekBackwardClickListener(this)));
		addView(button("+10 s", new SeekForwardClickListener(this)));
		seek = new SeekBar(context);
		seek.setOnSeekBarChangeListener(new VastSeekBarListener(this));
		addView(seek, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		time = new TextView(context);
		time.setTextColor(Color.WHITE);
		time.setOnTouchListener(new ControllerTouchRevealListener(this));
		addView(time);
		addView(button("More", new ControllerActionClickListener(this)));
		volume = new VastControl(context, commands, player, state);
		addView(volume, new LayoutParams(120, LayoutParams.WRAP_CONTENT));
		setPlayControl();
	}

	private Button button(String text, View.OnClickListener listener) {
		Button b = new Button(getContext());
		b.setText(text);
		b.setOnClickListener(listener);
		return b;
	}

	/** The button shows pause while playing, play while stopped. */
	public void setPauseControl() {
		setImage(this, playPause, "image/vast/ms_pause_01.png");
	}

	public void setPlayControl() {
		setImage(this, playPause, "image/vast/ms_play_01.png");
	}

	public SeekBar getSeekBar() {
		return seek;
	}

	public void setTextDuration(int seconds, int total) {
		time.setText(seconds / 60 + ":" + String.format("%02d", seconds % 60) + " / " + total / 60 + ":" + String.format("%02d", total % 60));
	}

	public void setVolume(int percent) {
		volume.setVolume(percent);
	}

	/** The bar shows from the start. */
	public void showFromStart() {
		seek.setProgress(0);
		setVisibility(View.VISIBLE);
	}

	/** Playing, pause, play. */
	public boolean isPlaying() {
		return state.isPlaying();
	}

	public void pause() {
		player.onStart();
		setPlayControl();
	}

	public void play() {
		player.setFullscreen(true);
		setPauseControl();
	}

	public static VideoLayout.State getState(VastController c) {
		return c.state;
	}

	public static ImageView getPlayPauseButton(VastController c) {
		return c.playPause;
	}

	/** The image from the assets on the button. */
	public static void setImage(VastController c, ImageView view, String asset) {
		try (InputStream in = c.getContext().getAssets().open(asset)) {
			view.setImageBitmap(BitmapFactory.decodeStream(in));
			view.setContentDescription(asset.contains("play") ? "play" : "pause");
		} catch (Exception e) {
			view.setImageDrawable(null);
		}
	}

	public static PlayerControl getPlayer(VastController c) {
		return c.player;
	}
}
