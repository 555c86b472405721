// Stand-in for the engine's particle AlphaModifier.
package unnamed;

public class AlphaModifier extends ParticleModifier {
	public AlphaModifier(float min, float max) { super(min, max); }
}
