/*
 * Waits the given duration, then releases the owner's sprite through startEffect and cancels
 * itself.
 */
package unnamed;

final class ScheduledStartTask extends TimedTask {
	private ParticleEffect owner;
	
	ScheduledStartTask(ParticleEffect owner, float duration) {
		super(duration);
		this.owner = owner;
	}

	@Override
	public final void onTick() {
		owner.startEffect();
		cancel(true);
	}
}
