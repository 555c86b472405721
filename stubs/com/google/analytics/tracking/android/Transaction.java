// Stand-in for the analytics library's transaction: its values and items.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
	private final String id, affiliation;
	private final long totalCostInMicros, taxInMicros, shippingInMicros;
	private final List<Item> items = new ArrayList<Item>();

	private Transaction(Builder b) {
		id = b.id;
		totalCostInMicros = b.totalCostInMicros;
		affiliation = b.affiliation;
		taxInMicros = b.taxInMicros;
		shippingInMicros = b.shippingInMicros;
	}

	public void addItem(Item item) { items.add(item); }
	public String getTransactionId() { return id; }
	public long getTotalCostInMicros() { return totalCostInMicros; }
	public List<Item> getItems() { return items; }

	public static class Builder {
		private final String id;
		private final long totalCostInMicros;
		private String affiliation;
		private long taxInMicros, shippingInMicros;

		public Builder(String id, long totalCostInMicros) {
			this.id = id;
			this.totalCostInMicros = totalCostInMicros;
		}

		public Builder setAffiliation(String affiliation) { this.affiliation = affiliation; return this; }
		public Builder setTotalTaxInMicros(long tax) { this.taxInMicros = tax; return this; }
		public Builder setShippingCostInMicros(long shipping) { this.shippingInMicros = shipping; return this; }
		public Transaction build() { return new Transaction(this); }
	}
}
