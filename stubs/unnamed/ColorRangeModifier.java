// Stand-in for the engine's particle ColorRangeModifier.
package unnamed;

public class ColorRangeModifier extends ParticleModifier {
	public ColorRangeModifier(float a, float b, float c, float d) { super(a, b, c, d); }
}
