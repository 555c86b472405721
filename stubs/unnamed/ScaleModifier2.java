// Stand-in for the engine's particle ScaleModifier2.
package unnamed;

public class ScaleModifier2 extends ParticleModifier {
	public ScaleModifier2(float min, float max) { super(min, max); }
}
