/*
 * Second, deferred half of TimedTask.cancel(true): it removes the task from its engine and clears
 * the scheduled flag.
 */
package unnamed;

final class CancelRunnable implements Runnable {
	private TimedTask owner;

	CancelRunnable(TimedTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.scheduler.removeUpdatable(this.owner);
		this.owner.scheduled = false;
	}
}
