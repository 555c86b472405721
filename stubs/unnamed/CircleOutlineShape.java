// Stand-in for the engine's circle outline emitter.
package unnamed;

public class CircleOutlineShape extends CircleShape {
	public CircleOutlineShape(float x, float y, float radius) { super(x, y, radius); }
}
