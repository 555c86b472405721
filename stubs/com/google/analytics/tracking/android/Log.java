// Stand-in for the analytics library's logger: it writes to Android's log.
package com.google.analytics.tracking.android;

public class Log {

	public static void e(String message) {
		android.util.Log.e("GAV2", message);
	}
}
