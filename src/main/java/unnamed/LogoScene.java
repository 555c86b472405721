/*
 * A splash scene. It shows a centred logo, a "Loading..." text and a progress bar while an
 * UpdateTask runs, then moves to nextScene. The constructor loads the logo texture and sound,
 * registers the scene for updates and, when market support is reported, creates the LoadingScene
 * early. onCreate builds the visuals and starts a repeating one-second timer driven by
 * LogoUpdateHandler. That handler counts only after the first frame update sets logoShown. It
 * leaves once allowFinish is true and the count reaches minTime.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public class LogoScene extends BaseScene implements Updatable {

	ProgressBar progressBar;
	Sprite logoSprite;
	private BitmapText loadingText;
	boolean logoShown = false;
	public boolean allowFinish = false;
	boolean finished = false;
	float minTime = 5f;
	Texture texture = new Texture(256, 256, TextureOptions.DEFAULT);
	/**
	 * The activity is usable here because field initializers run after super(activity) returns.
	 */
	private TextureRegion logoRegion = TextureFactory.createFromAsset(texture, activity, "logo.png", 0, 0);
	private float duration;
	String nextScene;

	public LogoScene(YoActivity activity, float duration, String nextScene) {
		super(activity);

		engine.getTextureManager().loadTextures(texture);
		this.duration = duration;
		this.nextScene = nextScene;
		activity.loadSound("Logo", "welmelor.ogg", false);
		entities.registerUpdatable(this);
		this.createFont("White24", 24, -1);
		if (activity.isMarketSupported()) {
			LoadingScene.getInstance(activity);
		}
	}

	public void loadResources() {

	}

	/** The atlas XML is read once; its regions are then named with addRegion. */
	public final AtlasLoader loadTextureAtlas(final String file) {
		return new AtlasLoader(activity, file, file);
	}

	/**
	 * minTime is compared with the handler's tick count, so s is measured in one-second timer
	 * ticks.
	 */
	public final void resetMinTime(final float s) {
		minTime = s;
	}

	@Override
	public final void onCreate() {
		entities.attachChild(new ColorBackgroundLayer(0, 0, 0));

		// Centres the 256x256 logo; on an 800x480 screen this gives dx = 272 and dy = 112.
		int dx = (activity.getScreenWidth() - 256) / 2;
		int dy = (activity.getScreenHeight() - 256) / 2;

		logoSprite = new Sprite(dx, dy, logoRegion);
		logoSprite.setDuration(duration);
		entities.attachChild(logoSprite);
		logoSprite.setVisible(true);

		loadingText = new BitmapText(10, 0, getFont("White24"), "Loading...");
		entities.attachChild(loadingText);

		// The bar starts just below the loading text and is 256 wide and 20 high.
		progressBar = new ProgressBar(camera, 10, loadingText.getHeight(), 256, 20);
		progressBar.setBackgroundColor(0.89f, 0.89f, 0.89f, 1);
		progressBar.setBorderColor(0.26f, 0.26f, 0.26f, 1f);
		progressBar.setFillColor(1f, 1f, 0, 1f);
		camera.attachChild(progressBar);

		LogoUpdateHandler updateHandler = new LogoUpdateHandler(this);

		// The timer repeats every second, so with minTime 5 the scene can leave no sooner than the
		// fifth tick after the logo is first shown.
		TimerHandler timerH = new TimerHandler(1f, true, updateHandler);

		engine.registerUpdateHandler(timerH);
		Updater updater = new Updater(this);
		new UpdateTask().execute(updater);
	}

	@Override
	public void onUpdate(float deltaTime) {

		// This runs only once: the first frame marks the logo as shown, which lets the timer start
		// counting, and then unregisters itself.
		logoShown = true;
		entities.unregisterUpdatable(this);

	}

	@Override
	public void reset() {
	}
}
