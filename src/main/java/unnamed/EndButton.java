/*
 * Full-screen click area at 0,0,800,480, with the passed bounds ignored. A click hides the end
 * scene and switches to StageScene.
 */
package unnamed;

final class EndButton extends ClickableSprite {
	private EndScene owner;

	EndButton(EndScene scene, Scene engine, float x, float y, float width, float height, TextureRegion region) {
		super(engine, 0, 0, 800, 480, region);
		owner = scene;
	}

	@Override
	public final void onClick() {
		owner.hide();
		owner.activity.switchScene("StageScene");
	}
}
