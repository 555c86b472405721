package unnamed;

/**
 * Runs the talk once both portraits are in: the player greets, the opponent answers, then the
 * talk slides out before the draw. The talk's length is the scene's talk time.
 */
final class BattleStartAction implements ActionCallback {
	private final BattleScene scene;

	BattleStartAction(BattleScene scene) {
		this.scene = scene;
	}

	@Override
	public final void onAction() {
		final TalkScene talk = TalkScene.getInstance();
		talk.setSpeaker(true, scene.gameData.greetText);
		scene.addCallbackAction(scene.talkTime / 2f - 1, new ScriptedAction() {
			@Override
			public void run() {
				talk.setSpeaker(false, scene.opponentGreet);
			}
		}).schedule();
		scene.addCallbackAction(scene.talkTime - 1, new ScriptedAction() {
			@Override
			public void run() {
				talk.hide();
			}
		}).schedule();
	}
}
