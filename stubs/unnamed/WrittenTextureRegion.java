// Stand-in for the engine's region of a written texture.
package unnamed;

public class WrittenTextureRegion extends TextureRegion {
	public WrittenTextureRegion(TextureWriter texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height, null);
	}

	public void setTextureRegionBufferManaged(boolean managed) { }
}
