// Stand-in for the engine's rectangle emitter.
package unnamed;

public class RectangleShape extends ParticleEmitter {
	protected final float width, height;

	public RectangleShape(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
	}
}
