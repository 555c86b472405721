// Stand-in for the engine's plain colour background.
package unnamed;

public class ColorBackgroundLayer extends SpriteNode {

	public ColorBackgroundLayer(float r, float g, float b) {
		setColor(r, g, b);
	}

	@Override
	protected String describe() {
		return String.format("background colour %.0f,%.0f,%.0f", red, green, blue);
	}
}
