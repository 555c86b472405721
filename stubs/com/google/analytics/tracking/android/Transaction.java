// Stand-in for the analytics library's transaction: its id, total and items.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
	private final String id;
	private final long totalCostInMicros;
	final List<Item> items = new ArrayList<Item>();

	private Transaction(Builder b) {
		id = b.id;
		totalCostInMicros = b.totalCostInMicros;
	}

	public void addItem(Item item) { items.add(item); }
	public String getTransactionId() { return id; }
	public long getTotalCostInMicros() { return totalCostInMicros; }

	public static class Builder {
		private final String id;
		private final long totalCostInMicros;

		public Builder(String id, long totalCostInMicros) {
			this.id = id;
			this.totalCostInMicros = totalCostInMicros;
		}

		/**
		 * Affiliation, tax and shipping are dropped in this stub, unlike the analytics library,
		 * whose transaction keeps them.
		 */
		public Builder setAffiliation(String affiliation) { return this; }
		public Builder setTotalTaxInMicros(long tax) { return this; }
		public Builder setShippingCostInMicros(long shipping) { return this; }
		public Transaction build() { return new Transaction(this); }
	}
}
