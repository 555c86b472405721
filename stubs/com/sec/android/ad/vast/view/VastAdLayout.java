// Stand-in for the Samsung AdHub SDK's in-stream ad layout (mode 1001): the ad's time, the skip
// countdown and then its Skip button, a volume bar; the bundled AdLayout* listeners act on it.
package com.sec.android.ad.vast.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sec.android.ad.vast.VideoLayout;

import unnamed.AdLayoutClickListener;
import unnamed.AdLayoutControlTouchListener;
import unnamed.AdLayoutPlayPauseTouchListener;
import unnamed.AdLayoutShowControlsTouchListener;
import unnamed.PlayerControl;

public class VastAdLayout extends FrameLayout {
	/** The ad has a page to open when tapped. */
	public boolean hasClickThrough;
	/** The player's command handler. */
	public final Handler commands;
	private final PlayerControl player;
	private final VideoLayout layout;
	private final TextView time, countdown;
	private final Button skip;
	private final SeekBar volume;

	public VastAdLayout(Context context, Handler commands, PlayerControl player, VideoLayout layout) {
		super(context);
		this.commands = commands;
		this.player = player;
		this.layout = layout;
		setOnClickListener(new AdLayoutClickListener(this));
		setOnTouchListener(new AdLayoutPlayPauseTouchListener(this));
		time = text(Gravity.TOP | Gravity.LEFT);
		countdown = text(Gravity.BOTTOM | Gravity.RIGHT);
		countdown.setOnTouchListener(new AdLayoutShowControlsTouchListener(this));
		skip = new Button(context);
		skip.setText("Skip");
		addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		volume = new SeekBar(context);
		volume.setMax(100);
		volume.setOnTouchListener(new AdLayoutControlTouchListener(this));
		addView(volume, new LayoutParams(200, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		reset();
	}

	private TextView text(int gravity) {
		TextView t = new TextView(getContext());
		t.setTextColor(Color.WHITE);
		addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
		return t;
	}

	public void setTextDuration(int seconds, int total) {
		time.setText("Ad " + seconds + " / " + total + " s");
	}

	public void setTextSkip(int seconds) {
		countdown.setText("Skip in " + seconds + " s");
	}

	/** The ad may be skipped now. */
	public void showSkip() {
		countdown.setVisibility(View.GONE);
		skip.setVisibility(View.VISIBLE);
	}

	/** The controls show. */
	public void showControls() {
		volume.setVisibility(View.VISIBLE);
	}

	/** A new ad: the countdown, no Skip, no controls. */
	public void reset() {
		countdown.setText("");
		countdown.setVisibility(View.VISIBLE);
		skip.setVisibility(View.GONE);
		volume.setVisibility(View.GONE);
	}

	public void setVolume(int percent) {
		volume.setProgress(percent);
	}

	/** Playing, pause, play. */
	public boolean isPlaying() {
		return VideoLayout.getState(layout).isPlaying();
	}

	public void pause() {
		player.onStart();
	}

	public void play() {
		player.setFullscreen(true);
	}

	public static PlayerControl getPlayer(VastAdLayout l) {
		return l.player;
	}
}
