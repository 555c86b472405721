// Stand-in for the analytics library's purchased item: it keeps the product code it is built with.
package com.google.analytics.tracking.android;

public class Item {
	private final String sku;

	private Item(Builder b) {
		sku = b.sku;
	}

	/** The product code, as the tracker logs it. */
	@Override
	public String toString() { return sku; }

	public static class Builder {
		private final String sku;

		public Builder(String sku, String name, long priceInMicros, long quantity) {
			this.sku = sku;
		}

		public Builder setProductCategory(String category) {
			return this;
		}

		public Item build() { return new Item(this); }
	}
}
