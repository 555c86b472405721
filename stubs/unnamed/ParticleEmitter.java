// Stand-in for the engine's particle emitter shapes: where particles are born.
package unnamed;

public abstract class ParticleEmitter {
	protected final float x, y;

	protected ParticleEmitter(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
