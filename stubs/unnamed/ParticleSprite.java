// Stand-in for the engine's particle system: it keeps its emitter, modifiers and spawn state; no particle is drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParticleSprite extends SpriteNode {
	private final TextureRegion region;
	private final List<ParticleModifier> particleModifiers = new ArrayList<ParticleModifier>();
	private boolean spawnEnabled = true;

	public ParticleSprite(ParticleEmitter emitter, float minRate, float maxRate, float maxParticles, TextureRegion region) {
		super(emitter.x, emitter.y, 0, 0);
		this.region = region;
	}

	public void setBlendFunction(int src, int dst) { }
	public void addModifier(ParticleModifier m) { particleModifiers.add(m); }
	public void setSpawnEnabled(boolean enabled) { spawnEnabled = enabled; }

	@Override
	protected String describe() {
		return "particles " + region.getName() + (spawnEnabled ? " spawning" : " stopped");
	}
}
