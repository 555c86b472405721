// Stand-in for the Hodo ad SDK's full-screen video: the shared player's video on a surface, with a
// sound toggle at its top left and a close button at its top right; a tap on the video opens the
// ad's page.
package com.hodo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import unnamed.DoubleVideoClickListener;
import unnamed.SoundToggleListener;
import unnamed.SplashCallback;
import unnamed.SplashCloseListener;
import unnamed.SplashCompletionListener;
import unnamed.VideoPlayer;
import unnamed.VideoSurfaceCallback;

public class SplashaActivity extends Activity {
	public boolean soundOn;
	public ImageButton soundButton;
	public SurfaceView surface;
	public Button closeButton;
	private SplashCallback listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		surface = new SurfaceView(this);
		surface.getHolder().addCallback(new VideoSurfaceCallback(this));
		surface.setOnClickListener(new DoubleVideoClickListener(this));
		soundButton = new ImageButton(this);
		soundButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
		soundButton.setOnClickListener(new SoundToggleListener(this));
		closeButton = new Button(this);
		closeButton.setText("X");
		closeButton.setOnClickListener(new SplashCloseListener(this));
		layout.addView(surface);
		layout.addView(soundButton, new FrameLayout.LayoutParams(-2, -2, Gravity.LEFT));
		layout.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.RIGHT));
		setContentView(layout);
		VideoPlayer.mediaPlayer.setOnCompletionListener(new SplashCompletionListener(this));
		listener = new SplashCallback(this);
		listener.onStart();
	}

	@Override
	public void onBackPressed() {
		listener.onClose("back");
	}
}
