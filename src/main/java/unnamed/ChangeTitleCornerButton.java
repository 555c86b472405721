/*
 * A small edit button in the corner of the title strip; like the strip itself, a click plays the
 * click sound and opens the title-change scene.
 */
package unnamed;

final class ChangeTitleCornerButton extends ClickableSprite {

	private PlayerInfoScene scene;

	ChangeTitleCornerButton(final PlayerInfoScene scene, BaseScene parent, float x, float y, TextureRegion region) {
		super(parent, 535, 5, region);
		this.scene = scene;
	}

	@Override
	public final void onClick() {
		scene.playSound("click");
		scene.changeScene("ChangeTitleScene");
	}
}
