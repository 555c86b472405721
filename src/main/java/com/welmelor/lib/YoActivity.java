/*
 * Holds the running game's shared state in static fields set during onCreate, so other classes
 * reach the engine, camera and activity through YoActivity.engine and getInstance. onCreate fixes
 * the order of setup. The save key and settings come first, then the texture loader and sound
 * pool, then the engine, the view and an optional banner. Only after that do the subclass's
 * resources and first scene load, since loading textures needs the engine. startScene moves
 * between registered scenes and feeds the chosen one to the engine, while music, fades and the
 * banner share the soundEnabled flag and a single current effect.
 */
package com.welmelor.lib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.hodo.HodoADView;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdUtils;
import unnamed.BaseScene;
import unnamed.Camera;
import unnamed.Engine;
import unnamed.EngineOptions;
import unnamed.FadeInAction;
import unnamed.FadeOutAction;
import unnamed.FixedStepUpdater;
import unnamed.Font;
import unnamed.HideAdsRunnable;
import unnamed.Layer;
import unnamed.LoaderThread;
import unnamed.Music;
import unnamed.MusicController;
import unnamed.SaveFileManager;
import unnamed.Scene;
import unnamed.ShowAdsRunnable;
import unnamed.Sound;
import unnamed.TextureRegion;
import unnamed.TiledTextureRegion;
import unnamed.TimedTask;

/**
 * The game's activity: it builds the engine from the settings the subclass gives in
 * createEngine, then calls onCreateResources and onCreateScene, runs the update loop while
 * resumed and hands touches, keys and activity results to the current scene. It keeps the
 * scenes, fonts, atlases, sounds and music by name.
 */
public abstract class YoActivity extends Activity {
	/**
	 * Set in onCreate to the activity being created, so the newest one wins.
	 */
	public static YoActivity instance;
	/**
	 * Static so that code with no activity reference, such as the atlas loader, can reach the
	 * texture manager; it is null until onCreate has run createEngine.
	 */
	public static Engine engine;
	public static Camera camera;
	/** Part of the key of the encrypted saves. */
	public static String userKey;

	/**
	 * Game coordinates that touches are scaled to and that createEngine passes on; they stay 800
	 * by 480 unless a subclass sets them before onCreate runs.
	 */
	protected int screenWidth = 800, screenHeight = 480, orientation;
	/**
	 * Read in onCreate when the banner is built, so they must be set before super.onCreate reaches
	 * that point for the banner to appear.
	 */
	protected boolean debugMode, adsEnabled, adTestMode, marketSupported;
	/**
	 * adRotation is in degrees and adRotationDirection gives its sign, so 90 and -1 turn the
	 * banner by -90.
	 */
	protected int adType, adGravity, adRotation, adRotationDirection;
	protected String hodoAdId;
	protected SaveFileManager settings;
	protected String packageSuffix;

	public BaseScene currentScene;
	public TimedTask currentEffect;
	public TexturePackLoader texturePackLoader;

	/**
	 * Concurrent maps allow puts and gets from different threads without a lock; layers and
	 * created below are plain collections, and each is touched only inside a block synchronized on
	 * itself.
	 */
	private final Map<String, BaseScene> scenes = new ConcurrentHashMap<String, BaseScene>();
	/**
	 * Scenes whose onCreate has already run, so create calls it at most once per scene object.
	 */
	private final Set<BaseScene> created = new HashSet<BaseScene>();
	private final Map<String, Font> fonts = new ConcurrentHashMap<String, Font>();
	private final Map<String, TexturePack> textures = new ConcurrentHashMap<String, TexturePack>();
	private final Map<String, TextureRegion> regions = new ConcurrentHashMap<String, TextureRegion>();
	private final Map<String, TiledTextureRegion> tiledRegions = new ConcurrentHashMap<String, TiledTextureRegion>();
	private final Map<String, Layer> layers = new HashMap<String, Layer>();
	private final Map<String, Sound> sounds = new ConcurrentHashMap<String, Sound>();
	private final Map<String, Music> musics = new ConcurrentHashMap<String, Music>();
	/**
	 * One pool shared by every loaded Sound; it plays up to 8 streams at once.
	 */
	private SoundPool soundPool;
	/**
	 * The last track chosen by playMusic; it stays set after stopMusic, so onResume and
	 * setSoundEnabled can start it again.
	 */
	private Music currentMusic;
	private boolean soundEnabled = true;
	/**
	 * Whether onPause stopped a playing track, which tells onResume to start it again.
	 */
	private boolean musicPaused;
	private FrameLayout view;
	private HodoADView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The last dot-separated segment of the package name, so a.b.game gives game; with no dot,
		// lastIndexOf is -1 and the whole name is kept. The result is passed to SaveFileManager
		// below.
		packageSuffix = getPackageName().substring(getPackageName().lastIndexOf('.') + 1);
		userKey = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// Devices with no ANDROID_ID fall back to the package name, so the key is never null or
		// empty.
		if (userKey == null || userKey.length() == 0) userKey = getPackageName();
		settings = SaveFileManager.createInstance(packageSuffix);
		texturePackLoader = new TexturePackLoader();
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		// The engine must exist before onCreateResources, since the atlas loader loads textures
		// into its texture manager.
		engine = createEngine();
		camera = engine.getCamera();
		view = new FrameLayout(this);
		setContentView(view);
		if (adsEnabled && hodoAdId != null) {
			// The banner named by the settings, placed by adGravity and turned by adRotation over the game.
			adView = new HodoADView(this, hodoAdId);
			view.addView(adView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, adGravity));
			// A turned banner keeps to the side its gravity names; adRotation is set only where the
			// phone can turn views.
			if (adRotation != 0) {
				adView.setRotation(adRotation * adRotationDirection);
				adView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
						// getAbsoluteGravity with direction 0 resolves START and END as
						// left-to-right, so only the LEFT, RIGHT or centre bits remain.
						int side = Gravity.getAbsoluteGravity(adGravity, 0) & Gravity.HORIZONTAL_GRAVITY_MASK;
						// When the turn is not a multiple of 180, the box's width and height swap
						// about its centre, leaving a gap of (width - height) / 2 on each side. A
						// 320 by 50 banner turned 90 degrees gives 135, and shifting by that
						// pushes the turned banner flush against the left or right edge its
						// gravity names.
						float shift = adRotation % 180 == 0 ? 0 : (v.getWidth() - v.getHeight()) / 2f;
						v.setTranslationX(side == Gravity.RIGHT ? shift : side == Gravity.LEFT ? -shift : 0);
					}
				});
			}
			adView.loadAd();
		}
		// Resources come before the first scene, which may look up fonts, regions or sounds by
		// name.
		onCreateResources();
		engine.setScene(onCreateScene());
	}

	/** Builds the engine from the screen settings; subclasses set them first. */
	public Engine createEngine() {
		return new FixedStepUpdater(new EngineOptions(screenWidth, screenHeight, orientation), 60);
	}

	public abstract void onCreateResources();

	public abstract Scene onCreateScene();

	@Override
	protected void onResume() {
		super.onResume();
		engine.start();
		// Only a track that onPause found playing is restarted; one that was already stopped stays
		// silent.
		if (musicPaused) currentMusic.play();
	}

	@Override
	protected void onPause() {
		engine.stop();
		// Music that plays now plays again when the game resumes.
		musicPaused = currentMusic != null && currentMusic.isPlaying();
		if (musicPaused) currentMusic.stop();
		super.onPause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Only presses and releases reach the engine; moves and all other actions return false to
		// the platform.
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return false;
		// Scales view pixels to game coordinates: on a 1600 by 960 view with the 800 by 480
		// default, a touch at 1000,300 becomes 500,150. Before layout the width or height is 0,
		// and the factor then stays 1.
		float sx = view.getWidth() > 0 ? (float) screenWidth / view.getWidth() : 1;
		float sy = view.getHeight() > 0 ? (float) screenHeight / view.getHeight() : 1;
		return engine.onTouch(action == MotionEvent.ACTION_DOWN, event.getX() * sx, event.getY() * sy);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The scene is called while holding the engine's monitor, so it cannot run at the same
		// time as any other code that synchronizes on the engine.
		synchronized (engine) {
			if (currentScene != null && currentScene.onKeyDown(keyCode, event)) return true;
		}
		// Keys the scene does not consume, such as an unhandled back key, get the default
		// handling.
		return super.onKeyDown(keyCode, event);
	}

	/** The current scene gets the request and result codes. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		synchronized (engine) {
			// The codes travel through onResize's two int parameters, request code first; the
			// Bluetooth scene checks them for its enable request.
			if (currentScene != null) currentScene.onResize(requestCode, resultCode);
		}
	}

	// Instance and engine

	public static YoActivity getInstance() { return instance; }
	public static Camera getCamera() { return camera; }
	public Engine getEngine() { return engine; }
	public int getScreenWidth() { return screenWidth; }
	public int getScreenHeight() { return screenHeight; }
	public boolean isMarketSupported() { return marketSupported; }

	public void runOnUpdateThread(Runnable r) { engine.runOnUpdateThread(r); }

	// Scenes

	public void addScene(String name, BaseScene scene) {
		// A later add under the same name replaces the earlier scene.
		scenes.put(name, scene);
	}

	public void addSceneAndInit(String name, BaseScene scene, boolean init) {
		addScene(name, scene);
		// With init false, the scene's onCreate waits until startScene first shows it.
		if (init) create(scene);
	}

	private void create(BaseScene scene) {
		synchronized (created) {
			// add returns false for a scene already in the set, so a second call returns here;
			// onCreate itself runs outside the lock.
			if (!created.add(scene)) return;
		}
		scene.onCreate();
	}

	/** Leaves the current scene and shows the named one. */
	public void startScene(String name) {
		// The name must have been registered with addScene. Order matters here: the old scene
		// exits before the new one is created and entered, and the engine gets the new root last,
		// after onEnter has set it up.
		BaseScene scene = getScene(name);
		if (currentScene != null) currentScene.onExit();
		create(scene);
		setCurrentScene(scene);
		scene.onEnter();
		engine.setScene(scene.entities);
	}

	public void switchScene(String name) { startScene(name); }

	/** The current scene is entered again. */
	public void refreshScene() {
		// The scene is left and entered again without a second onCreate; with no current scene,
		// nothing happens.
		if (currentScene != null) {
			currentScene.onExit();
			currentScene.onEnter();
		}
	}

	public BaseScene getScene(String name) { return scenes.get(name); }
	public Scene getSceneRoot(String name) { return getScene(name).entities; }
	public void setCurrentScene(BaseScene scene) { currentScene = scene; }

	public Layer getLayer(String name) {
		synchronized (layers) {
			// A missing name gets a new empty Layer, so each name maps to one layer shared by all
			// callers.
			if (!layers.containsKey(name)) layers.put(name, new Layer());
			return layers.get(name);
		}
	}

	// Fonts and textures

	public void createFont(String name, int size, int color, int textureSize) {
		fonts.put(name, new Font(name, Typeface.DEFAULT, size, color));
	}

	public void createFont(String name, int size, int color) { createFont(name, size, color, 1024); }

	public void loadBitmapFont(String name, String ttf, int size, int color, int textureSize) {
		fonts.put(name, new Font(name, Typeface.createFromAsset(getAssets(), ttf), size, color));
	}

	public Font getFont(String name) { return fonts.get(name); }

	public static Map<String, TexturePack> getTexturesMap(YoActivity a) { return a.textures; }
	public static Map<String, TextureRegion> getRegionMap(YoActivity a) { return a.regions; }
	public static Map<String, TiledTextureRegion> getTiledRegionMap(YoActivity a) { return a.tiledRegions; }

	public TextureRegion getTextureRegion(String name) { return regions.get(name); }
	public TiledTextureRegion getTiledTextureRegion(String name) { return tiledRegions.get(name); }

	// Sound and music

	public void loadSound(String key, String file, boolean loop) {
		try {
			// The descriptor is closed in finally once SoundPool.load has used it, and a missing
			// file becomes an IllegalArgumentException that names it.
			AssetFileDescriptor fd = getAssets().openFd(file);
			try {
				// Priority 1 is passed to load; the id it returns and the loop flag are kept in
				// the Sound under key.
				sounds.put(key, new Sound(soundPool, soundPool.load(fd, 1), loop));
			} finally {
				fd.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Sound [" + file + "] is missing", e);
		}
	}

	public void loadSoundDefault(String key, String file) { loadSound(key, file, false); }

	public Sound getSound(String key) { return sounds.get(key); }

	/** Plays a loaded effect while sound is on, on a thread of its own. */
	public void playSound(String key) {
		Sound s = sounds.get(key);
		// The sound-enabled check happens at play time, so effects follow setSoundEnabled at once.
		if (soundEnabled) new LoaderThread(this, s).start();
	}

	public void loadMusic(String key, String file) {
		try {
			AssetFileDescriptor fd = getAssets().openFd(file);
			try {
				MediaPlayer player = new MediaPlayer();
				// The offset and length pick the asset's bytes out of the package file that the
				// descriptor points into.
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				// prepare blocks until the player is ready, so loading waits here and the track
				// can play at once later.
				player.prepare();
				musics.put(key, new Music(player));
			} finally {
				fd.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Music [" + file + "] is missing", e);
		}
	}

	public static Music getCurrentMusic(YoActivity a) { return a.currentMusic; }

	/** Plays the track from the start at full volume, in place of the current one. */
	public void playMusic(String key) {
		stopMusic();
		// The key must have been loaded. The new track becomes current even while sound is off, so
		// a later setSoundEnabled(true) starts it.
		currentMusic = musics.get(key);
		currentMusic.setVolume(1);
		if (soundEnabled) currentMusic.play();
	}

	/** Plays the track, fading it in over the given seconds. */
	public void playMusic(String key, float fadeSeconds) {
		playMusic(key);
		// The volume drops to 0 after playMusic set it to 1. The fade then starts from 0 with a
		// rate of 0.1 / fadeSeconds, which is 0.05 for 2 seconds.
		currentMusic.setVolume(0);
		startEffect(new FadeInAction(this, 0, 0.1f / fadeSeconds, null));
	}

	public void stopMusic() {
		if (currentMusic != null) currentMusic.stop();
	}

	public void fadeOutMusic(float seconds) { fadeOutMusic(seconds, null); }

	/** Fades the current music out over the given seconds, then runs the callback's playBgm. */
	public void fadeOutMusic(float seconds, MusicController callback) {
		// The rate scales with the starting volume: volume 0.5 over 2 seconds gives 0.1 * 0.5 / 2
		// = 0.025. With no track, the start is 1.
		float volume = currentMusic == null ? 1 : currentMusic.getVolume();
		startEffect(new FadeOutAction(this, volume, 0.1f * volume / seconds, callback));
	}

	private void startEffect(TimedTask effect) {
		// Only one fade runs at a time: a new one cancels the one before it, so fading in during a
		// fade-out replaces the fade-out.
		if (currentEffect != null) currentEffect.cancel(false);
		currentEffect = effect;
		effect.schedule();
	}

	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
		// Music follows the switch at once, starting or stopping the current track.
		if (currentMusic != null) {
			if (enabled) currentMusic.play();
			else currentMusic.stop();
		}
	}

	public boolean isSoundEnabled() { return soundEnabled; }

	// Ads

	public void setAdsVisible(boolean shown) {
		// View changes must happen on the UI thread, so the show or hide runnable is posted there;
		// callers may be on other threads.
		runOnUiThread(shown ? new ShowAdsRunnable(this) : new HideAdsRunnable(this));
	}

	public static void showAds(YoActivity a) {
		// GONE below frees the banner's space in the layout, which INVISIBLE would not.
		if (a.adView != null) a.adView.setVisibility(View.VISIBLE);
	}

	public static void hideAds(YoActivity a) {
		if (a.adView != null) a.adView.setVisibility(View.GONE);
	}

	// Platform

	public String getResourceString(int id) { return getResources().getString(id); }

	public boolean isNetworkAvailable() { return AdUtils.isNetworkAvailable(this); }

	public String getAccountName() {
		Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
		// The name of the first Google account, or an empty string when there is none.
		return accounts.length > 0 ? accounts[0].name : "";
	}

	public String getGamePackage() { return getPackageName(); }

	/** Opens a web page; a bare app name opens its store search. */
	public void openUrl(String url) {
		// A string with a colon is taken as a full URI; anything else, such as a bare name,
		// becomes a store search query.
		Uri uri = Uri.parse(url.contains(":") ? url : "market://search?q=" + url);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public boolean isAppInstalled(String app) { return AdUtils.isAppInstalled(this, app); }

	public void showToast(final String message) {
		// Toasts need the UI thread, so the message is posted there and this method can be called
		// from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(YoActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
