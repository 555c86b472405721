/*
 * Steps the ranking back one page of ten and wraps from page 0 to the last page, 9.
 */
package unnamed;

final class RankPrevButton extends ClickableSprite {
	
	private RankingScene scene;
	
	RankPrevButton(RankingScene scene, BaseScene parentScene, float x, float y, TextureRegion texture) {
		super(parentScene, 130f, 415f, texture);
		this.scene = scene;
	}
	
	@Override
	public void onClick() {
		scene.playSound("click");
		if (scene.currentPage == 0) {
			scene.showPage(9);
		} else {
			scene.showPage(scene.currentPage - 1);
		}
	}
}
