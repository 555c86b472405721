// Stand-in for the engine's rectangle emitter.
package unnamed;

public class RectangleShape extends ParticleEmitter {
	public RectangleShape(float x, float y, float width, float height) {
		super(x, y);
	}
}
