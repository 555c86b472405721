/*
 * Loads a packed texture atlas at most once per file name and registers named regions from it in
 * the activity's lookup maps. The constructor checks the activity's texture map first. On a miss
 * it parses the asset at path, loads its texture into the engine and caches the pack under
 * fileName. Callers then chain addRegion calls, since each returns the same loader: plain regions
 * go into the region map, and tiled ones go into the tiled-region map.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;

public final class AtlasLoader {

	private YoActivity activity;

	private TexturePack texturePack;

	public AtlasLoader(final YoActivity activity, final String fileName, final String path) {
		this.activity = activity;
		try {
			// The cache is keyed by fileName while the asset is read from path, so a second loader
			// with the same name reuses the first pack without reading path.
			texturePack = YoActivity.getTexturesMap(activity).get(fileName);
			if (texturePack == null) {
				texturePack = activity.texturePackLoader.loadFromAsset(activity, path);
				// The texture goes to the texture manager before the pack is stored, so a pack
				// cached here has already been loaded when later loaders find it.
				YoActivity.engine.getTextureManager().loadTexture(texturePack.getTexture());
				YoActivity.getTexturesMap(activity).put(fileName, texturePack);
			}
		} catch (TexturePackParseException e) {
			// Parse failures are logged and printed, not rethrown, so construction still returns a
			// loader.
			ErrorLogger.log(e);
			e.printStackTrace();
		}
	}

	public final AtlasLoader addRegion(final String assetname, final int texturePackTextureRegionLibraryID) {
		final TexturePackerTextureRegion texturePackTextureRegion = texturePack.getTexturePackTextureRegionLibrary().get(texturePackTextureRegionLibraryID);
		YoActivity.getRegionMap(activity).put(assetname, texturePackTextureRegion);
		return this;
	}

	public final AtlasLoader addRegion(final String assetname, final int texturePackTextureRegionLibraryID, int tileX, int tileY) {
		TexturePackerTextureRegion texturePackTextureRegion = texturePack.getTexturePackTextureRegionLibrary().get(texturePackTextureRegionLibraryID);
		// The tiled region covers exactly the packed region's position and size on the shared
		// atlas texture, divided by the tileX and tileY counts.
		TiledTextureRegion textureRegion = new TiledTextureRegion(texturePack.getTexture(), texturePackTextureRegion.getTexturePositionX(), texturePackTextureRegion.getTexturePositionY(),
			texturePackTextureRegion.getWidth(), texturePackTextureRegion.getHeight(), tileX, tileY);
		YoActivity.getTiledRegionMap(activity).put(assetname, textureRegion);
		return this;
	}
}
