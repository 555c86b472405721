/*
 * After its duration, stops the owning effect's particle spawning. When looping, it then schedules
 * a ReleaseTask that releases the effect after fadeDuration, and cancels itself.
 */
package unnamed;

final class FadeOutTask extends TimedTask {
	final ParticleEffect owner;
	
	/**
	 * Whether the effect is looping.
	 */
	private final boolean loop;
	
	private final float fadeDuration;

	FadeOutTask(ParticleEffect owner, float duration, boolean loop, float fadeDuration) {
		super(duration);
		this.owner = owner;
		this.loop = loop;
		this.fadeDuration = fadeDuration;
	}

	@Override
	public final void onTick() {
		if (owner.sprite != null) {
			owner.sprite.setSpawnEnabled(false);
		}

		if (loop) {
			new ReleaseTask(this, fadeDuration, false)
					.schedule();
		}

		cancel(true);
	}
}
