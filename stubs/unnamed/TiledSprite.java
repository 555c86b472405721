// Stand-in for the engine's touchable tiled sprite; setCurrentTileIndex picks the tile.
package unnamed;

public class TiledSprite extends ClickableSprite {

	public TiledSprite(BaseScene scene, float x, float y, TiledTextureRegion region) {
		super(scene, x, y, region.getTileWidth(), region.getTileHeight(), region);
	}

	public void setCurrentTileIndex(int tile) { ((TiledTextureRegion) region).setCurrentTileIndex(tile); }

	@Override
	protected String describe() {
		return super.describe() + " tile " + ((TiledTextureRegion) region).getCurrentTileIndex();
	}
}
