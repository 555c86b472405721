// Stand-in for the engine's particle ParticleScaleModifier.
package unnamed;

public class ParticleScaleModifier extends ParticleModifier {
	public ParticleScaleModifier(float min, float max) { super(min, max); }
}
