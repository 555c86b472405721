/*
 * Holds one queued ad entry: an order value, the media info or parameter map it is built with, and
 * the action to call back. The queue argument is accepted but not stored.
 */
package unnamed;

public final class AdEntry {
	public int order;
	public AdMediaInfo request;
	public ParamMap listener;
	public AdAction callback;

	public AdEntry(AdEntryQueue queue, int order, AdMediaInfo adMediaInfo, ParamMap adRequest, AdAction callback) {
		this.order = order;
		this.request = adMediaInfo;
		this.listener = adRequest;
		this.callback = callback;
	}

	/**
	 * The adm string is not kept, so request stays null for entries built with this constructor.
	 */
	public AdEntry(AdEntryQueue queue, int order, String adm, ParamMap adRequest, AdAction callback) {
		this.order = order;
		this.listener = adRequest;
		this.callback = callback;
	}
}
