// Stand-in for the TexturePacker extension's loader: reads an atlas XML from the assets.
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import unnamed.AdUtils;
import unnamed.Texture;
import unnamed.TextureOptions;

public class TexturePackLoader {

	public TexturePack loadFromAsset(Context context, String path) throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final Texture[] texture = new Texture[1];
		final String folder = path.substring(0, path.lastIndexOf('/') + 1);
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		try (InputStream in = context.getAssets().open(path)) {
			factory.newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes a) throws SAXException {
					if (localName.equals("texture")) {
						try {
							texture[0] = loadTexture(context, folder + AdUtils.getAttributeValue(a, "file"));
						} catch (IOException e) {
							throw new SAXException(e);
						}
					} else if (localName.equals("textureregion")) {
						int x = AdUtils.getIntAttribute(a, "x"), y = AdUtils.getIntAttribute(a, "y");
						String src = AdUtils.getAttributeValue(a, "src");
						texture[0].place(src, x, y);
						library.put(new TexturePackerTextureRegion(texture[0], x, y, AdUtils.getIntAttribute(a, "width"),
							AdUtils.getIntAttribute(a, "height"), AdUtils.getIntAttribute(a, "id"), src));
					}
				}
			});
		} catch (Exception e) {
			throw new TexturePackParseException("Could not load atlas [" + path + "]", e);
		}
		return new TexturePack(texture[0], library);
	}

	/** The atlas image's size, read from its header. */
	private static Texture loadTexture(Context context, String file) throws IOException {
		// Only the image's bounds are decoded, so the texture gets the atlas size but none of its
		// pixels, unlike the extension's loader, which loads the image into its texture.
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(file)) {
			BitmapFactory.decodeStream(in, null, bounds);
		}
		return new Texture(bounds.outWidth, bounds.outHeight, TextureOptions.DEFAULT);
	}
}
