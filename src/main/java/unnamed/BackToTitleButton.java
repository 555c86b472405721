/*
 * A button on the player-info screen that plays the click sound and switches back to the title
 * scene.
 */
package unnamed;

final class BackToTitleButton extends ClickableSprite {

	private PlayerInfoScene scene;

	BackToTitleButton(final PlayerInfoScene scene, BaseScene parent, float x, float y, TextureRegion region) {
		super(parent, 5, 410, region);
		this.scene = scene;
	}

	@Override
	public final void onClick() {
		scene.playSound("click");
		scene.changeScene("TitleScene");
	}
}
