// Stand-in for the engine's camera: the 800x480 view, with a HUD for the loading bar.
package unnamed;

public class Camera extends SpriteNode {

	public Camera(float width, float height) {
		super(0, 0, width, height);
	}

}
