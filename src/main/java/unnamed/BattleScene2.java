package unnamed;

import com.welmelor.katana.R;

/**
 * The single-player duel: each stage sends its opponents one after another, and the stage is
 * cleared once all of them are beaten. The computer's push score is drawn when the skill
 * showdown starts. A connection to the match server stays open so that a waiting online player
 * can challenge this one after a duel.
 */
public final class BattleScene2 extends BattleScene {

	/** Opponents to beat in each stage. */
	static final int OPPONENTS = 3;

	/** The stage, 0 to 9. */
	int stage;
	MatchClient client;
	private int remaining;

	public final void setStage(int stage) {
		this.stage = stage;
	}

	@Override
	public final void onEnter() {
		SaveData.getInstance().scene = this;
		super.onEnter();
		leafEmitter.resume();
		stopActions(true);

		cleared = false;
		remaining = OPPONENTS;
		ResultScene.getInstance().setRemaining(true, stage, remaining);
		client = new MatchClient(4031, new SyncListener(this));
		addCallbackAction(RandomUtil.randomFloat(1.5f, 4f), new WaitCallback(this)).schedule();
	}

	@Override
	public final void onExit() {
		super.onExit();
		client.disconnect();
		client = null;
	}

	/**
	 * The stage's next opponent: a generated name, the stage's title and a random character.
	 */
	final void startWait() {
		setOpponent(JapaneseNameGenerator.getInstance().randomName(), getString(R.string.default_greet),
			getString(R.string.default_win), getString(R.string.default_lose), getString(R.string.default_skill));
		setTitle(stage);
		setOpponentChar(RandomUtil.randomInt(0, 6));
	}

	/**
	 * The duel is on: the banner is hidden until it ends.
	 */
	final void finishWait() {
		setAdsVisible(false);
	}

	@Override
	final void updateState(boolean won) {
		if (won) {
			remaining--;
			cleared = remaining == 0;
		}
		ResultScene.getInstance().setRemaining(true, stage, remaining);
		super.updateState(won);
	}

	/**
	 * The next opponent comes in after the sweep.
	 */
	@Override
	public final void stopAllActions() {
		playOutro();
		setAdsVisible(true);
		addCallbackAction(RandomUtil.randomFloat(1.5f, 4f), new WaitCallbackAlt(this)).schedule();
	}

	/**
	 * After the push round: there is no rival to tell, as the computer's score is drawn when the
	 * showdown starts.
	 */
	@Override
	public final void onPause() {
	}

	/**
	 * Leaving the result goes back to the stage map.
	 */
	@Override
	public final void onResume() {
		changeScene("StageScene");
	}
}
