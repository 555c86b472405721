// Stand-in for the engine's loading bar, shown on the camera's HUD.
package unnamed;

public class ProgressBar extends SpriteNode {
	private float progress;
	private float[] backgroundColor, borderColor, fillColor;
	private Object lastPoint;

	public ProgressBar(Camera camera, float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public void setBackgroundColor(float r, float g, float b, float a) { backgroundColor = new float[] { r, g, b, a }; }
	public void setBorderColor(float r, float g, float b, float a) { borderColor = new float[] { r, g, b, a }; }
	public void setFillColor(float r, float g, float b, float a) { fillColor = new float[] { r, g, b, a }; }
	public void setProgress(float p) { progress = p; }
	public float getProgress() { return progress; }
	public void hide() { setVisible(false); }
	public void setLastPoint(Object p) { lastPoint = p; }

	@Override
	protected String describe() {
		return String.format("progress bar %.0f%%", progress);
	}
}
