package unnamed;

/**
 * Where a downloaded image is kept, under the game's storage, and the size it is kept at.
 */
public final class ImageLoadParams
{
	public String path;
	public int width;
	public int height;

	public static ImageLoadParams create() {
		return new ImageLoadParams();
	}
}
