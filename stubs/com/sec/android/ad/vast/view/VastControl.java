// Stand-in for the Samsung AdHub SDK's volume strip: a volume bar whose changes go to the player
// through the bundled VolumeSeekBarListener.
package com.sec.android.ad.vast.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.sec.android.ad.vast.VideoLayout;

import unnamed.ControlTouchConsumeListener;
import unnamed.ControlTouchPassListener;
import unnamed.PlayerControl;
import unnamed.VolumeSeekBarListener;

public class VastControl extends FrameLayout {
	/** The player's command handler. */
	public final Handler commands;
	private final PlayerControl player;
	private final VideoLayout.State state;
	private final SeekBar volume;

	public VastControl(Context context, Handler commands, PlayerControl player, VideoLayout.State state) {
		super(context);
		this.commands = commands;
		this.player = player;
		this.state = state;
		setOnTouchListener(new ControlTouchConsumeListener(this));
		volume = new SeekBar(context);
		volume.setMax(100);
		volume.setOnTouchListener(new ControlTouchPassListener(this));
		volume.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
		addView(volume, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** The bar shows the volume. */
	public void setVolume(int percent) {
		if (volume.getProgress() != percent) volume.setProgress(percent);
	}

	/** Playing, pause, play. */
	public boolean isPlaying() {
		return state.isPlaying();
	}

	public void pause() {
		player.onStart();
	}

	public void play() {
		player.setFullscreen(true);
	}
}
