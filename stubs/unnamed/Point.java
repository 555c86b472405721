// Stand-in for the engine's point entity.
package unnamed;

public class Point extends SpriteNode {

	public Point(float x, float y, float w, float h) {
		super(x, y, w, h);
	}
}
