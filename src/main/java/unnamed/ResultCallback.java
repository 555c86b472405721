package unnamed;

/**
 * Shows the lost result once the red screen has been up for its delay.
 */
final class ResultCallback extends ScriptedAction {
	ResultCallback(BattleScene scene) {
	}

	@Override
	public final void run() {
		ResultScene.getInstance().showResult(false);
		this.finish();
	}
}
