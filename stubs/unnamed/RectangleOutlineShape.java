// Stand-in for the engine's rectangle outline emitter.
package unnamed;

public class RectangleOutlineShape extends RectangleShape {
	public RectangleOutlineShape(float x, float y, float width, float height) { super(x, y, width, height); }
}
