/*
 * Steps the ranking forward one page of ten and wraps from the last page, 9, back to page 0.
 */
package unnamed;

final class RankNextButton extends ClickableSprite {
	
	private RankingScene scene;
	
	RankNextButton(RankingScene scene, BaseScene parentScene, float x, float y, TextureRegion texture) {
		super(parentScene, 450f, 415f, texture);
		this.scene = scene;
	}
	
	@Override
	public void onClick() {
		scene.playSound("click");
		if (scene.currentPage == 9) {
			scene.showPage(0);
		} else {
			scene.showPage(scene.currentPage + 1);
		}
	}
}
