/*
 * Steps the character screen back one page and wraps from page 1 to page 6, so clicks cycle 6, 5,
 * … 1, 6.
 */
package unnamed;

final class CharPrevButton extends ClickableSprite {
	
	private CharSelectScene scene;
	
	CharPrevButton(CharSelectScene scene, BaseScene parentScene, float x, float y, TextureRegion texture) {
		super(parentScene, 130f, 415f, texture);
		this.scene = scene;
	}
	
	@Override
	public void onClick() {
		scene.playSound("click");
		if (scene.currentChar == 1) {
			scene.showCharacter(6);
		} else {
			scene.showCharacter(scene.currentChar - 1);
		}
	}
}
