// Stand-in for the engine's touchable sprite: it joins the touch areas of the scene it is made for.
package unnamed;

public class ClickableSprite extends Sprite {
	private boolean initialised;

	public ClickableSprite(BaseScene scene, float x, float y, TextureRegion region) {
		this(scene.entities, x, y, region);
	}

	public ClickableSprite(BaseScene scene, float x, float y, float w, float h, TextureRegion region) {
		this(scene.entities, x, y, w, h, region);
	}

	public ClickableSprite(Scene owner, float x, float y, TextureRegion region) {
		this(owner, x, y, region.getWidth(), region.getHeight(), region);
	}

	public ClickableSprite(Scene owner, float x, float y, float w, float h, TextureRegion region) {
		super(x, y, w, h, region);
		owner.registerTouchArea(this);
	}

	/** The subclasses' fields are set by then, so the post-construction hooks run here. */
	@Override
	protected void onAttached() {
		if (!initialised) {
			initialised = true;
			onInit();
			resetIndex();
		}
	}

	public void onInit() { }
	public void resetIndex() { }

	/** Touch down. */
	public void onPress() { }

	/** Touch up. */
	public void onClick() { }

	void touchUp() {
		onClick();
	}

	public Sprite getSprite() { return this; }

	@Override
	protected String describe() {
		return "button " + getClass().getSimpleName() + " " + region.getName();
	}
}
