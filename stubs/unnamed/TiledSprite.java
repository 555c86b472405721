// Stand-in for the engine's touchable tiled sprite; c(int) picks the tile.
package unnamed;

public class TiledSprite extends ClickableSprite {

	public TiledSprite(BaseScene scene, float x, float y, TiledTextureRegion region) {
		super(scene, x, y, region.getTileWidth(), region.getTileHeight(), region);
	}

	/** Runs once the sprite is in the scene, after the subclass is built. */
	public void a() { }

	@Override
	protected void onAttached() {
		super.onAttached();
		a();
	}

	public void c(int tile) { ((TiledTextureRegion) region).setCurrentTileIndex(tile); }

	@Override
	protected String describe() {
		return super.describe() + " tile " + ((TiledTextureRegion) region).getCurrentTileIndex();
	}
}
