/*
 * Holds the settings for one ad: layout sizes, texts, link and image addresses, colors kept as
 * strings, a timeout and lazily created extras. The constructor runs reset. Reset sets gravity,
 * width, height and fontSize to -1 and the other text fields to empty strings, then fills the
 * three color fields through their getters. Each color getter replaces a null or empty value with
 * a fixed default. The matching ...Value method turns that string into an int with
 * Color.parseColor, and falls back to the same constant when parsing fails.
 */
package unnamed;

import android.graphics.Color;

public final class AdConfig {
	
	public String tag;
	
	public String label;
	
	/**
	 * Reset does not touch this field, so a timeout set earlier survives it.
	 */
	public int timeoutMs = 15000;
	
	/**
	 * Stays null until the first getExtras call creates it.
	 */
	private AdConfigExtras extras = null;

	public int gravity;
	public String title;
	public String subtitle;
	public String backgroundColor;
	public String textColor;
	public String borderColor;
	public int width;
	public int height;
	public String description;
	public String content = null;
	public String link;
	public String imageUrl;
	public String action;
	public String extra;
	public int fontSize;

	/**
	 * Reset leaves this unchanged.
	 */
	public AdSize adSize = null;
	
	public AdConfig() {
		reset();
	}

	public final void reset() {
		this.gravity	= -1;
		this.title		= "";

		this.width		= -1;
		this.height		= -1;

		this.subtitle	= "";
		this.description= "";
		this.link		= "";
		this.imageUrl	= "";

		this.fontSize	= -1;
		this.content	= "";

		this.label		= "";
		this.action		= "";
		this.extra		= "";
		// These run after the other fields and go through the getters, which only fill in a null
		// or empty value. On construction they get their defaults, but a color set before a later
		// reset is kept.
		this.backgroundColor = getBackgroundColor();
		this.textColor	= getTextColor();
		this.borderColor= getBorderColor();

		this.tag		= "";

		// Extras are only cleared when getExtras has already created them, so reset never
		// allocates them.
		if (this.extras != null) {
			if (this.extras.items != null) {
				this.extras.items.clear();
			}
			this.extras.setCount(0);
		}
	}

	public final void setGravity(int gravity) {
		this.gravity = gravity;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}
	
	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public final void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public final void setTextColor(String textColor) {
		this.textColor = textColor;
	}
	
	public final void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}
	
	public final void setWidth(int width) {
		this.width = width;
	}
	
	public final void setHeight(int height) {
		this.height = height;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final void setLink(String link) {
		this.link = link;
	}
	
	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setAction(String action) {
		this.action = action;
	}
	
	public final void setExtra(String extra) {
		this.extra = extra;
	}
	
	public final void setTag(String tag) {
		this.tag = tag;
	}
	
	public final void setTimeoutMs(int timeoutMs) {
		this.timeoutMs = timeoutMs;
	}

	public final AdConfigExtras getExtras() {
		if (this.extras == null) {
			this.extras = new AdConfigExtras(this);
		}
		return this.extras;
	}

	public final String getBackgroundColor() {
		// #ff6495ed: Default 값
		if (this.backgroundColor == null || "".equalsIgnoreCase(this.backgroundColor)) {
			// Integer.toHexString of a negative int gives eight hex digits, so the stored default
			// is a "#" plus alpha-first string that Color.parseColor accepts.
			this.backgroundColor = "#" + Integer.toHexString(-10185235).toString();
		}
		return this.backgroundColor;
	}

	public final String getTextColor() {
		// #ff0000cd: Default 값
		if (this.textColor == null || "".equalsIgnoreCase(this.textColor)) {
			this.textColor = "#" + Integer.toHexString(-16777011).toString();
		}
		return this.textColor;
	}

	public final String getBorderColor() {
		// #ffffffff: Default 값
		if (this.borderColor == null || "".equalsIgnoreCase(this.borderColor)) {
			this.borderColor = "#" + Integer.toHexString(-1).toString();
		}
		return this.borderColor;
	}

	/**
	 * For example, after setBackgroundColor("#zz") Color.parseColor throws
	 * IllegalArgumentException, and the same default constant is returned instead.
	 */
	public final int getBackgroundColorValue() {
		int result = -10185235;
		String bGC = getBackgroundColor();

		try {
			result = Color.parseColor(bGC);

		} catch(IllegalArgumentException iae) {
			result = -10185235;
		}
		return result;
	}

	/**
	 * Follows the same parse-or-default scheme as getBackgroundColorValue, using the text color
	 * default.
	 */
	public final int getTextColorValue() {
		int result = -16777011;
		String text = getTextColor();

		try {
			result = Color.parseColor(text);

		} catch(IllegalArgumentException iae) {
			result = -16777011;
		}
		return result;
	}

	/**
	 * Follows the same parse-or-default scheme, using the border color default.
	 */
	public final int getBorderColorValue() {
		int result = -1;
		String border = getBorderColor();

		try {
			result = Color.parseColor(border);

		} catch(IllegalArgumentException iae) {
			result = -1;
		}
		return result;
	}
}
