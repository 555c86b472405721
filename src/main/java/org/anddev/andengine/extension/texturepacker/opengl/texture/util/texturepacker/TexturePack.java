package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import unnamed.nH;

/**
 * Holds the nH passed as pTexture together with its TexturePackTextureRegionLibrary. Both are
 * final and set only in the constructor, so a pack never changes after creation.
 */
public class TexturePack {
	// ===========================================================
	// Fields
	// ===========================================================

	private final nH mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	// ===========================================================
	// Constructors
	// ===========================================================

	public TexturePack(final nH pTexture,
			final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		this.mTexture = pTexture;
		this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public nH getTexture() {
		return this.mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return this.mTexturePackTextureRegionLibrary;
	}
}
