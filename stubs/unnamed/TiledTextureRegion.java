// Stand-in for the engine's tiled region: a grid of tiles, with its own current tile.
package unnamed;

public class TiledTextureRegion extends TextureRegion {
	private final int columns, rows;
	private int currentTile;

	public TiledTextureRegion(ITexture texture, int x, int y, int width, int height, int columns, int rows) {
		super(texture, x, y, width, height,
			texture instanceof Texture ? ((Texture) texture).nameAt(x, y) : null);
		this.columns = columns;
		this.rows = rows;
	}

	public int getTileWidth() { return width / columns; }
	public int getTileHeight() { return height / rows; }
	public int getTileCount() { return columns * rows; }
	public int getCurrentTileIndex() { return currentTile; }

	public void setCurrentTileIndex(int tile) {
		if (tile < 0 || tile >= getTileCount()) throw new IndexOutOfBoundsException("tile " + tile + " of " + getTileCount());
		currentTile = tile;
	}

	public TiledTextureRegion copy() {
		TiledTextureRegion c = new TiledTextureRegion(texture, x, y, width, height, columns, rows);
		c.currentTile = currentTile;
		return c;
	}

	public TiledTextureRegion duplicate() { return copy(); }

	@Override
	public TextureRegion deepCopy() { return copy(); }
}
