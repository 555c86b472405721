// Stand-in for the engine's particle ColorModifier.
package unnamed;

public class ColorModifier extends ParticleModifier {
	public ColorModifier(float a, float b, float c, float d) { super(a, b, c, d); }
}
