// Stand-in for the engine's particle lifetime, fixed or a range.
package unnamed;

public class LifeModifier extends ParticleModifier {
	public LifeModifier(float life) { super(life, life); }
	public LifeModifier(float min, float max) { super(min, max); }
}
