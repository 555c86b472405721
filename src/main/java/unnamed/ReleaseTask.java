/*
 * After its delay, releases the parent fade task's effect through startEffect and then cancels
 * itself.
 */
package unnamed;

final class ReleaseTask extends TimedTask {
	private FadeOutTask parent;

	ReleaseTask(FadeOutTask parent, float triggerAfter, boolean repeat) {
		// The repeat flag is ignored.
		super(triggerAfter, false);
		this.parent = parent;
	}

	@Override
	public final void onTick() {
		parent.owner.startEffect();
		cancel(true);
	}
}
