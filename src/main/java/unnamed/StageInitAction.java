package unnamed;

/**
 * Fires once while the black sweep covers the screen and clears the last duel from the stage:
 * judge, blood and result marks hidden, both fighters back to their stance, the scenery
 * scrolling.
 */
final class StageInitAction extends TimedTask {
	private final BattleScene scene;

	StageInitAction(BattleScene scene, float delay) {
		super(delay, false);
		this.scene = scene;
	}

	@Override
	public final void onTick() {
		scene.judgeSprite.setVisible(false);
		scene.bloodSprite.setVisible(false);
		scene.knifeEffect.setVisible(false);
		scene.win1Sprite.setVisible(false);
		scene.win2Sprite.setVisible(false);
		scene.lose1Sprite.setVisible(false);
		scene.lose2Sprite.setVisible(false);
		scene.spdEffectCopy.setVisible(false);
		scene.slideButton.setVisible(false);
		scene.leftButton.setVisible(false);
		scene.dashButton.setVisible(false);
		scene.jumpButton.setVisible(false);
		scene.slideIn(false);
		scene.stopActions(true);
		stop();
	}
}
