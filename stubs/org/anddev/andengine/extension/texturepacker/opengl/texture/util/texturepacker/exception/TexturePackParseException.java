// Stand-in for the TexturePacker extension's parse error.
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {

	public TexturePackParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
