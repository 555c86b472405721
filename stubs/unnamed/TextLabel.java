// Stand-in for the engine's changeable text, made from a font name or a font.
package unnamed;

public class TextLabel extends BitmapText {
	public TextLabel(float x, float y, String fontName, int maxChars) {
		this(x, y, Font.named(fontName), "", maxChars);
	}

	public TextLabel(float x, float y, String fontName, String text) {
		this(x, y, Font.named(fontName), text, text.length());
	}

	public TextLabel(float x, float y, String fontName, String text, int maxChars) {
		this(x, y, Font.named(fontName), text, maxChars);
	}

	public TextLabel(float x, float y, Font font, String text, int maxChars) {
		super(x, y, font, text);
	}
}
