// Stand-in for the engine's point emitter.
package unnamed;

public class PointShape extends ParticleEmitter {
	public PointShape(float x, float y) { super(x, y); }
}
