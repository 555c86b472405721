// Stand-in for the engine's sprite background.
package unnamed;

public class BackgroundLayer extends SpriteNode {

	public BackgroundLayer(Sprite sprite) {
		super(0, 0, sprite.getWidth(), sprite.getHeight());
		attachChild(sprite);
	}
}
