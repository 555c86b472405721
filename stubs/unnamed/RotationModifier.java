// Stand-in for the engine's particle RotationModifier.
package unnamed;

public class RotationModifier extends ParticleModifier {
	public RotationModifier(float min, float max) { super(min, max); }
}
