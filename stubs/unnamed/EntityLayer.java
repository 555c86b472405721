// Stand-in for the engine's plain container entity; children sit relative to it.
package unnamed;

public class EntityLayer extends SpriteNode {

	public EntityLayer() {
	}

	public EntityLayer(float x, float y) {
		super(x, y, 0, 0);
	}
}
