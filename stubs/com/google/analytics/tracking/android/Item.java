// Stand-in for the analytics library's purchased item: the values it is built with.
package com.google.analytics.tracking.android;

public class Item {
	private final String sku, name, category;
	private final long priceInMicros, quantity;

	private Item(Builder b) {
		sku = b.sku;
		name = b.name;
		category = b.category;
		priceInMicros = b.priceInMicros;
		quantity = b.quantity;
	}

	public String getSku() { return sku; }

	public static class Builder {
		private final String sku, name;
		private final long priceInMicros, quantity;
		private String category;

		public Builder(String sku, String name, long priceInMicros, long quantity) {
			this.sku = sku;
			this.name = name;
			this.priceInMicros = priceInMicros;
			this.quantity = quantity;
		}

		public Builder setProductCategory(String category) {
			this.category = category;
			return this;
		}

		public Item build() { return new Item(this); }
	}
}
