/*
 * Close button for BtMenuScene that plays a click and goes to TitleScene; the given x and y are
 * ignored in favour of (5, 420).
 */
package unnamed;

final class CloseButton extends ClickableSprite {

	private BtMenuScene menu;
	
	CloseButton(BtMenuScene scene, BaseScene engine, float x, float y,
			TextureRegion region) {
		super(engine, 5, 420, region);
		menu = scene;
	}

	@Override
	public final void onClick() {
		menu.playSound("click");
		menu.changeScene("TitleScene");
	}

}
