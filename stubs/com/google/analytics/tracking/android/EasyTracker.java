// Stand-in for the analytics library's tracker: it keeps the tracked transactions in memory and logs them; nothing is sent.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class EasyTracker {
	private static final EasyTracker TRACKER = new EasyTracker();
	private final List<Transaction> transactions = new ArrayList<Transaction>();

	public static EasyTracker getTracker() { return TRACKER; }

	public synchronized void trackTransaction(Transaction t) {
		transactions.add(t);
		android.util.Log.i("GAV2", "transaction " + t.getTransactionId() + " " + t.getTotalCostInMicros());
	}

	public synchronized List<Transaction> getTransactions() { return new ArrayList<Transaction>(transactions); }
}
