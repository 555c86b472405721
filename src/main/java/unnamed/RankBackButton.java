/*
 * Button on the ranking screen that plays the click sound and returns to the title scene.
 */
package unnamed;

final class RankBackButton extends ClickableSprite {
	
	private RankingScene scene;
	
	RankBackButton(RankingScene scene, BaseScene parentScene, float x, float y, TextureRegion texture) {
		super(parentScene, 5f, 420f, texture);
		this.scene = scene;
	}
	
	@Override
	public void onClick() {
		scene.playSound("click");
		scene.changeScene("TitleScene");
	}
}
