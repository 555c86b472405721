// Stand-in for the engine's particle initialisers and modifiers: they hold their values; no particle is drawn.
package unnamed;

public abstract class ParticleModifier {
	protected ParticleModifier(float... values) {
	}
}
