// Stand-in for the engine's endless particle life, bounded by the camera.
package unnamed;

public class InfiniteLifeModifier extends ParticleModifier {
	public InfiniteLifeModifier(Camera camera) { }
}
