/*
 * Fixed ad sizes, each with a "WxH" label equal to its width and height. toString returns the same
 * label, so concatenating a size into a string prints it, e.g. "728x90".
 */
package unnamed;

public enum StandardAdSize implements AdSize {
	
	BANNER ("320x48", 320, 48, 1) 
	, TABLET_480x60 ("480x60", 480, 60, 2)
	, TABLET_728x90 ("728x90", 728, 90, 2)
	, TABLET_300x250 ("300x250", 300, 250, 2);

	private String label;
	private int width;
	private int height;

	StandardAdSize(String label, int width, int height, int adMode)
	{
		this.label = label;
		this.width = width;
		this.height = height;
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

	@Override
	public final int getHeight() {
		return this.height;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}
	
	@Override
	public final String toString() {
		return this.label;
	}
}
