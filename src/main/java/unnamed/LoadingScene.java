/*
 * A loading screen created once. The first getInstance call loads a 256x256 texture with the
 * loading background and attaches it as a full-screen background layer. Later calls return that
 * same scene, whatever activity they pass.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class LoadingScene extends BaseScene {

	private static LoadingScene instance = null;

	private Texture texture = new Texture(256, 256, TextureOptions.DEFAULT);
	/**
	 * The activity is already set here, because field initializers run after the superclass
	 * constructor returns.
	 */
	private TextureRegion background = TextureFactory.createFromAsset(texture, activity, "loadingBg.png", 0, 0);

	private LoadingScene(final YoActivity activity) {
		super(activity);
		YoActivity.engine.getTextureManager().loadTextures(texture);

		BackgroundLayer bgLayer = new BackgroundLayer(new Sprite(0, 0, width, height, background));
		entities.attachChild(bgLayer);
	}

	public static LoadingScene getInstance(final YoActivity activity) {
		if (instance == null) {
			instance = new LoadingScene(activity);
		}
		return instance;
	}

	/**
	 * Returns the existing instance, or null if getInstance has not been called yet.
	 */
	public static LoadingScene stopAllActions() {
		return instance;
	}

	@Override
	public final void onCreate() {
	}
}
