// Stand-in for the engine's text entity; its size follows the text in its font.
package unnamed;

public class BitmapText extends SpriteNode {
	protected final Font font;
	protected String text;

	public BitmapText(float x, float y, Font font, String text) {
		super(x, y, 0, 0);
		this.font = font;
		setText(text);
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		width = font.measure(this.text);
		height = font.lineHeight(this.text);
	}


	@Override
	protected String describe() {
		return "text \"" + text.replace("\n", "\\n") + "\" " + font.getName();
	}
}
