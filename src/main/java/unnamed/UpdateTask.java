/*
 * Runs each given Updater's loading step on a background thread, then marks every one done on the
 * UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.Arrays;

public final class UpdateTask extends AsyncTask {
	private Updater[] tasks;

	@Override
	protected final Object doInBackground(Object... params) {
		// Every argument must be an Updater, or the copy throws ArrayStoreException.
		tasks = Arrays.copyOf(params, params.length, Updater[].class);
		for (Updater task : tasks) {
			task.runTarget();
		}
		return true;
	}

	@Override
	protected final void onPostExecute(Object result) {
		for (Updater task : tasks) {
			task.markDone();
		}
	}
}
