/*
 * A button holding the current title on the player-info screen; a click plays the click sound and
 * opens the title-change scene.
 */
package unnamed;

final class ChangeTitleButton extends ClickableSprite{

	private PlayerInfoScene scene;
	
	ChangeTitleButton(final PlayerInfoScene scene, BaseScene parent, float x, float y, TextureRegion region) {
		super(parent, 100, 407, region);
		this.scene = scene;
	}
	
	@Override
	public final void onClick() {
		scene.playSound("click");
		scene.changeScene("ChangeTitleScene");
	}
}
