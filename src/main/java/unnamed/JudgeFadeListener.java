package unnamed;

/**
 * When the judge sprite has faded, a won duel shows its result at once, a lost one turns the
 * screen red first.
 */
final class JudgeFadeListener implements ActionListener {
	private final BattleScene scene;
	private final boolean won;

	JudgeFadeListener(BattleScene scene, boolean won) {
		this.scene = scene;
		this.won = won;
	}

	@Override
	public final void onModifierStarted(EventSource source, Object data) {
	}

	@Override
	public final void onModifierFinished(EventSource source, Object data) {
		if (won) {
			ResultScene.getInstance().showResult(true);
		} else {
			scene.onLose();
		}
	}
}
