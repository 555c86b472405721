/*
 * Plays a click and returns to InfoScene; the button always sits at (5,410) whatever x and y are
 * passed.
 */
package unnamed;

final class CloseButton2 extends ClickableSprite {

	private ItemSelectScene scene;

	CloseButton2(ItemSelectScene scene, BaseScene baseScene, float x, float y, TextureRegion region) {
		super(baseScene, 5, 410, region);
		this.scene = scene;
	}
	
	@Override
	public final void onClick() {
		scene.playSound("click");
		scene.changeScene("InfoScene");
	}
}
