// Stand-in for the TexturePacker extension's regions of one atlas, by id.
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> regions = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(TexturePackerTextureRegion region) { regions.put(region.getId(), region); }

	public TexturePackerTextureRegion get(int id) {
		TexturePackerTextureRegion r = regions.get(id);
		// A missing id throws here, unlike the extension, whose get gives null.
		if (r == null) throw new IllegalArgumentException("No region " + id + " in the atlas");
		return r;
	}
}
