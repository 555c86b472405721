// Stand-in for the engine's particle tint range.
package unnamed;

public class TintModifier extends ParticleModifier {
}
