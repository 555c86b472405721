/*
 * A title-screen button that plays the click sound and switches to the info scene.
 */
package unnamed;

final class InfoSceneButton extends ClickableSprite {

	private TitleScene scene;

	InfoSceneButton(final TitleScene scene, BaseScene parent, float x, float y, TextureRegion region) {
		super(parent, 500, 330, region);
		this.scene = scene;
	}

	@Override
	public final void onClick() {
		scene.playSound("click");
		scene.changeScene("InfoScene");
	}
}
