// Stand-in for the engine's textured sprite; its size comes from its region when none is given.
package unnamed;

public class Sprite extends SpriteNode {
	protected TextureRegion region;
	private boolean flipped;

	public Sprite(float x, float y, TextureRegion region) {
		this(x, y, region.getWidth(), region.getHeight(), region);
	}

	public Sprite(float x, float y, float w, float h, TextureRegion region) {
		super(x, y, w, h);
		this.region = region;
	}

	public void setFlipped(boolean f) { flipped = f; }
	public void setFlippedHorizontal(boolean f) { setFlipped(f); }
	public void setMirrored(boolean f) { setFlipped(f); }

	public void setDuration(float seconds) { }

	@Override
	protected String describe() {
		return "sprite " + region.getName() + (flipped ? " flipped" : "");
	}
}
