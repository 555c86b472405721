/*
 * Steps the character screen forward one page and wraps from page 6 back to page 1, so clicks
 * cycle 1, 2, … 6, 1.
 */
package unnamed;

final class CharNextButton extends ClickableSprite {
	
	private CharSelectScene scene;
	
	CharNextButton(CharSelectScene scene, BaseScene parentScene, float x, float y, TextureRegion texture) {
		super(parentScene, 450f, 415f, texture);
		this.scene = scene;
	}
	
	@Override
	public void onClick() {
		scene.playSound("click");
		if (scene.currentChar == 6) {
			scene.showCharacter(1);
		} else {
			scene.showCharacter(scene.currentChar + 1);
		}
	}
}
