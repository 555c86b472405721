// Stand-in for the engine's particle SizeModifier.
package unnamed;

public class SizeModifier extends ParticleModifier {
	public SizeModifier(float min, float max) { super(min, max); }
}
