// Stand-in for the engine's texture region: a named rectangle of a texture.
package unnamed;

public class TextureRegion {
	protected final ITexture texture;
	protected final int x, y, width, height;
	protected final String name;

	public TextureRegion(ITexture texture, int x, int y, int width, int height, String name) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.name = name;
	}

	public int getTexturePositionX() { return x; }
	public int getTexturePositionY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public String getName() { return name; }

	public TextureRegion deepCopy() {
		return new TextureRegion(texture, x, y, width, height, name);
	}
}
