// Stand-in for the engine's circle emitter.
package unnamed;

public class CircleShape extends ParticleEmitter {
	public CircleShape(float x, float y, float radius) {
		super(x, y);
	}
}
