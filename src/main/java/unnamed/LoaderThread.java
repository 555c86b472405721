/*
 * A thread that plays the given sound when started, so playback does not run on the starting
 * thread.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class LoaderThread extends Thread {

	private final Sound task;

	public LoaderThread(final YoActivity activity, final Sound task) {
		super();
		this.task = task;
	}

	@Override
	public final void run() {
		task.play();
	}
}
