package com.welmelor.katana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelor.lib.YoActivity;
import com.welmelor.lib.input.YoInputWindow;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import standin.MatchServer;
import standin.WalletServer;
import standin.WebServer;
import unnamed.BtWaitScene;
import unnamed.Music;
import unnamed.VideoPlayer;

/**
 * The host's part: starts KatanaActivity under Robolectric, lets its engine loop run, feeds it
 * touches and keys in 800x480 screen coordinates, and prints what the screen shows.
 */
public final class Harness {
	public final KatanaActivity activity;
	private final ActivityController<KatanaActivity> controller;

	/** When set, the tests drive the engine's update themselves, at 60 steps a game second. */
	private final boolean fast;

	/** The game in real time, with its engine loop running, as the start runs it. */
	public Harness() {
		this(false);
	}

	public Harness(boolean fast) {
		this.fast = fast;
		startServers();
		// The device plays any media file as ten minutes of silence, prepared in a tenth of a second.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600_000, 100));
		// A phone with its SD card in, where the saves go.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		controller = Robolectric.buildActivity(KatanaActivity.class).setup();
		activity = controller.get();
		if (fast) YoActivity.engine.stop();
	}

	/** The stand-ins of the game's servers, on this machine. */
	public static void startServers() {
		try {
			WalletServer.start();
			MatchServer.start();
			WebServer.start();
		} catch (IOException e) {
			throw new IllegalStateException("The stand-in servers could not start", e);
		}
	}

	/** Lets the game run for the given seconds, handling the UI thread's queue as it goes. */
	public void waitFor(double seconds) {
		if (fast) {
			for (int i = 0; i < seconds * 60; i++) {
				synchronized (YoActivity.engine) {
					// A paused game's engine stands still.
					if (front == null) YoActivity.engine.update(1_000_000_000L / 60);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
				}
				host();
				// Other threads (loading, the network) get their turn.
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
			return;
		}
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			synchronized (YoActivity.engine) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			}
			host();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		idle();
	}

	/** Lets the game run until the condition holds, for at most the given seconds. */
	public boolean waitUntil(java.util.function.BooleanSupplier condition, double seconds) {
		for (double waited = 0; waited < seconds; waited += 0.05) {
			waitFor(0.05);
			synchronized (YoActivity.engine) {
				if (condition.getAsBoolean()) return true;
			}
		}
		return false;
	}

	private void idle() {
		synchronized (YoActivity.engine) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A finger down and up at the screen point, on the activity in front. */
	public void tap(float x, float y) {
		Activity shown = front != null ? front.get() : activity;
		View view = shown.getWindow().getDecorView();
		float vx = view.getWidth() > 0 ? x * view.getWidth() / 800f : x;
		float vy = view.getHeight() > 0 ? y * view.getHeight() / 480f : y;
		long now = SystemClock.uptimeMillis();
		shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		shown.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, vx, vy, 0));
		idle();
	}

	public void key(int keyCode) {
		Activity shown = front != null ? front.get() : activity;
		shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
	}

	/** Fills the input window the game opened and confirms it. */
	public boolean type(String text) {
		startedIntents();
		Intent intent = inputWindow;
		inputWindow = null;
		if (intent == null) return false;
		// The window comes up over the game, which pauses until it closes.
		controller.pause();
		YoInputWindow window = Robolectric.buildActivity(YoInputWindow.class, intent).setup().get();
		((EditText) window.findViewById(R.id.editText1)).setText(text);
		synchronized (YoActivity.engine) {
			window.findViewById(R.id.confirm).performClick();
		}
		resume();
		idle();
		return true;
	}

	/** The game comes back to the front; in fast steps the tests still drive its engine. */
	private void resume() {
		controller.resume();
		if (fast) YoActivity.engine.stop();
	}

	/** The renderer's stand-in: the scene and what it shows, or the activity in front of it. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		if (front != null) {
			out.append("activity ").append(front.get().getClass().getSimpleName()).append(" over the game\n");
			AdHubExample.forEach(front.get().getWindow().getDecorView(), v -> {
				int[] at = new int[2];
				v.getLocationInWindow(at);
				if (v.isShown() && !(v instanceof ViewGroup)) out.append("  ").append(describe(v)).append(String.format(" at %d,%d %dx%d\n", at[0], at[1], v.getWidth(), v.getHeight()));
			});
			return out.toString();
		}
		out.append("scene ").append(activity.currentScene == null ? "-" : activity.currentScene.getClass().getSimpleName()).append('\n');
		out.append(YoActivity.engine.print());
		// The Android views over the game: the ad banner.
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup game = (ViewGroup) content.getChildAt(0);
		for (int i = 0; i < game.getChildCount(); i++) {
			if (game.getChildAt(i).getVisibility() == View.VISIBLE) out.append("  ").append(game.getChildAt(i)).append('\n');
		}
		// What the speaker plays.
		ReflectionHelpers.<Map<String, Music>>getField(activity, "musics").forEach((key, music) -> {
			if (music.isPlaying()) out.append("  music ").append(key).append('\n');
		});
		if (activity.isFinishing()) out.append("activity finished\n");
		return out.toString();
	}

	/** A view of the activity in front: its video, with its sound, its icon or its text. */
	private static String describe(View v) {
		if (v instanceof SurfaceView) {
			MediaPlayer player = VideoPlayer.mediaPlayer;
			return "video " + (player.isPlaying() ? "playing" : "stopped") + (shadowOf(player).getLeftVolume() > 0 ? ", sound on" : ", muted");
		}
		if (v instanceof ImageView) return "button " + v.getResources().getResourceEntryName(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
		if (v instanceof TextView) return "button \"" + ((TextView) v).getText() + "\"";
		return v.getClass().getSimpleName();
	}

	/** The game's own activity that it started over itself, while it is in front. */
	private ActivityController<? extends Activity> front;

	/** The phone brings the activity up over the game, which pauses, and makes its video surfaces. */
	private void bringUp(Intent intent) {
		controller.pause();
		try {
			front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		AdHubExample.forEach(front.get().getWindow().getDecorView(), v -> {
			if (v instanceof SurfaceView)
				for (SurfaceHolder.Callback c : shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(((SurfaceView) v).getHolder());
		});
	}

	/** The input window the game asked for and that was not filled yet. */
	private Intent inputWindow;

	private final StringBuilder started = new StringBuilder();

	/** The activities the game has asked to start since the last call. */
	public String startedIntents() {
		host();
		String out = started.toString();
		started.setLength(0);
		return out;
	}

	/** The other phone of a Bluetooth duel, once connected. */
	OtherPhone otherPhone;
	/** Its push score. */
	int otherPhoneScore = 1200;

	/**
	 * The phone's part: the user says yes to turning Bluetooth on and to being discoverable, and
	 * the other phone connects to a listening game, or is found by a scanning one and answers.
	 */
	private void host() {
		if (front != null && front.get().isFinishing()) {
			// Closed: the game is in front again.
			front.pause().stop().destroy();
			front = null;
			resume();
		}
		Intent i;
		while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
			if (i.getComponent() != null && YoInputWindow.class.getName().equals(i.getComponent().getClassName())) inputWindow = i;
			started.append("started ").append(i.getAction() != null ? i.getAction() : i.getComponent().getClassName());
			if (i.getData() != null) started.append(' ').append(i.getDataString());
			started.append('\n');
			if (i.getComponent() != null && i != inputWindow && front == null) bringUp(i);
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(i.getAction())) {
				shadowOf(adapter).setEnabled(true);
				synchronized (YoActivity.engine) {
					shadowOf(activity).receiveResult(i, Activity.RESULT_OK, null);
				}
			} else if (BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE.equals(i.getAction())) {
				shadowOf(adapter).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
				shadowOf(activity).receiveResult(i, 60, null);
			}
		}
		BluetoothServerSocket listening = ListeningBluetoothAdapter.listening;
		BluetoothSocket joined = ReflectionHelpers.getStaticField(ShadowBluetoothDevice.class, "bluetoothSocket");
		if (otherPhone != null) {
			if (otherPhone.socket.isConnected()) return;
			if (joined == otherPhone.socket) {
				// That duel's connection has ended: the next one is a new socket, found by a new scan.
				ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
				joined = null;
				announced = false;
			}
		}
		if (listening != null && BluetoothAdapter.getDefaultAdapter().getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE
				&& activity.currentScene instanceof BtWaitScene && YoActivity.engine.getScene() == activity.currentScene.entities) {
			// The game hosts, discoverable, and shows its waiting room: this phone finds it and joins.
			ListeningBluetoothAdapter.listening = null;
			otherPhone = new OtherPhone(shadowOf(listening).deviceConnected(PHONE), false, otherPhoneScore);
			otherPhone.start();
		} else if (joined != null && joined.isConnected()) {
			// The game joined this phone, which hosts.
			otherPhone = new OtherPhone(joined, true, otherPhoneScore);
			otherPhone.start();
		} else if (BluetoothAdapter.getDefaultAdapter().isDiscovering() && !announced) {
			announced = true;
			activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, PHONE));
		}
	}

	private boolean announced;
	private static final BluetoothDevice PHONE = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");

	public void stop() {
		controller.pause().stop().destroy();
	}
}
