// Stand-in for the engine's non-touchable tiled sprite (the drum marks).
package unnamed;

/**
 * Its tile changes only through setTileIndex, and it registers no touch area.
 */
public class ButtonSprite extends Sprite {

	public ButtonSprite(float x, float y, TiledTextureRegion region) {
		this(x, y, region.getTileWidth(), region.getTileHeight(), region);
	}

	public ButtonSprite(float x, float y, float w, float h, TiledTextureRegion region) {
		super(x, y, w, h, region);
	}

	public int getTileIndex() { return ((TiledTextureRegion) region).getCurrentTileIndex(); }
	public void setTileIndex(int tile) { ((TiledTextureRegion) region).setCurrentTileIndex(tile); }

	@Override
	protected String describe() {
		return super.describe() + " tile " + getTileIndex();
	}
}
