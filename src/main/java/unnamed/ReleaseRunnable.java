/*
 * Clears the owner's sprite reference before detaching and resetting the sprite, so a second run
 * finds null and does nothing.
 */
package unnamed;

final class ReleaseRunnable implements Runnable {

	private ParticleEffect owner;

	ReleaseRunnable(ParticleEffect owner) {
		this.owner = owner;
	}

	@Override
	public final void run() { // Dispose
		final ParticleSprite sprite = owner.sprite;
		owner.sprite = null;

		if (sprite != null) {
			sprite.detachSelf();// Detach
			sprite.reset();// Reset
		}
	}
}
