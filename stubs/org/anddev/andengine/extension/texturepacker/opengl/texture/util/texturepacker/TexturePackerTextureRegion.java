// Stand-in for the TexturePacker extension's packed region, named after its source image.
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import unnamed.ITexture;
import unnamed.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	private final int id;

	public TexturePackerTextureRegion(ITexture texture, int x, int y, int width, int height, int id, String source) {
		super(texture, x, y, width, height, source);
		this.id = id;
	}

	public int getId() { return id; }
}
