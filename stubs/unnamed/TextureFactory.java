// Stand-in for the engine's texture loader: an asset or file image placed on a texture, as a region of the image's size.
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class TextureFactory {

	public static TextureRegion createFromAsset(Texture texture, Context context, String asset, int x, int y) {
		// Only the bounds are decoded, so no pixels reach the texture, unlike the engine's loader;
		// the region just takes the image's size.
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(asset)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Asset [" + asset + "] is missing", e);
		}
		texture.place(asset, x, y);
		return new TextureRegion(texture, x, y, bounds.outWidth, bounds.outHeight, asset);
	}

	public static TextureRegion createFromFile(Texture texture, File file, int x, int y) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		texture.place(file.getName(), x, y);
		return new TextureRegion(texture, x, y, bounds.outWidth, bounds.outHeight, file.getName());
	}
}
