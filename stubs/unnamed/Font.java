// Stand-in for the engine's font: a size, with a fixed width per character.
package unnamed;

import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Font {
	private static final Map<String, Font> BY_NAME = new ConcurrentHashMap<String, Font>();
	private final String name;
	private final float size;

	/** Made fonts are known by name, so that texts can name theirs. */
	public Font(String name, Typeface typeface, float size, int color) {
		this.name = name;
		this.size = size;
		BY_NAME.put(name, this);
	}

	public static Font named(String name) {
		Font f = BY_NAME.get(name);
		if (f == null) throw new IllegalArgumentException("Font [" + name + "] was not loaded");
		return f;
	}

	public String getName() { return name; }

	/** Widest line: half the size a character, full width for characters past Latin. */
	public float measure(String text) {
		float widest = 0;
		for (String line : text.split("\n", -1)) {
			float w = 0;
			for (int i = 0; i < line.length(); i++) w += line.charAt(i) < 0x2E80 ? size * 0.5f : size;
			widest = Math.max(widest, w);
		}
		return widest;
	}

	public float lineHeight(String text) {
		return size * text.split("\n", -1).length;
	}
}
