// Stand-in for the engine's options: the camera's size.
package unnamed;

public class EngineOptions {
	public final int width, height;

	public EngineOptions(int width, int height, int orientation) {
		this.width = width;
		this.height = height;
	}
}
