// Stand-in for the analytics library's tracker: it logs the tracked transactions with their items; nothing is sent.
package com.google.analytics.tracking.android;

public class EasyTracker {
	private static final EasyTracker TRACKER = new EasyTracker();

	public static EasyTracker getTracker() { return TRACKER; }

	public synchronized void trackTransaction(Transaction t) {
		android.util.Log.i("GAV2", "transaction " + t.getTransactionId() + " " + t.getTotalCostInMicros() + " " + t.items);
	}
}
