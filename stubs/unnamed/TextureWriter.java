// Stand-in for the engine's texture that images are written onto.
package unnamed;

public class TextureWriter extends Texture {

	public TextureWriter(int width, int height) {
		super(width, height, TextureOptions.DEFAULT);
	}

	public void addImage(SizedImage image, int x, int y) { }
}
