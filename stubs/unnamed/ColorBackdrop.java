// Stand-in for the engine's battle background colour.
package unnamed;

public class ColorBackdrop extends ColorBackgroundLayer {

	public ColorBackdrop(float r, float g, float b) {
		super(r, g, b);
	}
}
