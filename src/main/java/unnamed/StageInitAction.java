package unnamed;

/**
 * Fires once while the black sweep covers the screen and clears the last duel from the stage:
 * the result marks hidden, then the scene's own reset (backdrop, buttons, stances, scenery).
 */
final class StageInitAction extends TimedTask {
	private final BattleScene scene;

	StageInitAction(BattleScene scene, float delay) {
		super(delay, false);
		this.scene = scene;
	}

	@Override
	public final void onTick() {
		scene.knifeEffect.setVisible(false);
		scene.win1Sprite.setVisible(false);
		scene.win2Sprite.setVisible(false);
		scene.lose1Sprite.setVisible(false);
		scene.lose2Sprite.setVisible(false);
		scene.spdEffectCopy.setVisible(false);
		scene.resetAll();
		stop();
	}
}
