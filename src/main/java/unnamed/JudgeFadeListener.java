package unnamed;

/**
 * When the judge sprite has faded, a won duel shows its result at once, a lost one turns the
 * screen red first.
 */
final class JudgeFadeListener implements ModifierListener {
	private final BattleScene scene;
	private final boolean won;

	JudgeFadeListener(BattleScene scene, boolean won) {
		this.scene = scene;
		this.won = won;
	}

	@Override
	public final void onModifierStarted(EntityModifier source, Object data) {
	}

	@Override
	public final void onModifierFinished(EntityModifier source, Object data) {
		if (won) {
			ResultScene.getInstance().showResult(true);
		} else {
			scene.onLose();
		}
	}
}
