package unnamed;

/**
 * A condition, for having a thread wait until something happens.
 * The implementation is a bit different from {@link java.util.concurrent.CountDownLatch}
 * as this one can be signaled and reset over and over again.
 */
final class ConditionFlag 
{
	private boolean signaled = false;

	public final synchronized void signal() {
		signaled = true;
		notifyAll();
	}

	public final synchronized void reset() {
		signaled = false;
		notifyAll();
	}

	public final synchronized void waitUntilSet() throws InterruptedException {
		while (!signaled) {
			wait();
		}
	}

	public final synchronized void waitUntilClear() throws InterruptedException {
		while (signaled) {
			wait();
		}
	}
}
