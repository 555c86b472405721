// Stand-in for the engine's loading bar, shown on the camera's HUD.
package unnamed;

public class ProgressBar extends SpriteNode {
	private float progress;

	public ProgressBar(Camera camera, float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	/** Colours are not drawn. */
	public void setBackgroundColor(float r, float g, float b, float a) { }
	public void setBorderColor(float r, float g, float b, float a) { }
	public void setFillColor(float r, float g, float b, float a) { }
	public void setProgress(float p) { progress = p; }
	public void hide() { setVisible(false); }
	public void setLastPoint(Object p) { }

	@Override
	protected String describe() {
		return String.format("progress bar %.0f%%", progress);
	}
}
