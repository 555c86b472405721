// Stand-in for the engine's debug logger.
package unnamed;

import android.util.Log;

public class ErrorLogger {

	public static void log(Throwable t) {
		Log.e("Engine", t.getMessage() == null ? t.toString() : t.getMessage(), t);
	}

	public static void log(String message, Throwable t) {
		Log.e("Engine", message, t);
	}
}
