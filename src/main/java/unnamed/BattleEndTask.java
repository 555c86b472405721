/*
 * One-shot timed task that ends a push round. It records the final score, unlocks score titles and
 * keeps the best score saved. It then pauses the game scene, hides the round's controls and
 * animates the start button back in.
 */
package unnamed;

final class BattleEndTask extends TimedTask
{
	private PushScene scene;
	BattleEndTask(PushScene sc, float sec)
	{
		super(sec);
		scene = sc;
	}
	public final void onTick()
	{
		SaveData save2 = SaveData.getInstance();
		int score = scene.score.getValue();
		save2.scoreCounter.setValue(score);
		// The thresholds are checked independently, so a high score unlocks every lower title as
		// well: a score of 15000 unlocks 22, 21 and 20 but not 23.
		if (score > 100000)
			save2.unlockTitle(23);
		if (score > 10000)
			save2.unlockTitle(22);
		if (score > 1000)
			save2.unlockTitle(21);
		if (score > 100)
			save2.unlockTitle(20);
		SaveData save3 = SaveData.getInstance();
		int sp = scene.score.getValue();
		// the new highest score -> save
		if (sp > save3.spCounter.getValue())
		{
			save3.spCounter.setValue(sp);
			save3.playerSave.setObfuscatedInt("sp", save3.spCounter);
			save3.playerSave.save();
		}
		// The score is zeroed only after both reads above; zeroing it earlier would store and
		// compare 0.
		scene.score.setValue(0);
		SaveData.getInstance().scene.onPause();
		scene.comboLabel.setVisible(false);
		scene.comboTitle.setVisible(false);
		scene.titleButton.setVisible(false);
		scene.taikoButtonOne.setVisible(false);
		scene.taikoButtonTwo.setVisible(false);
		scene.taikoButtonThree.setVisible(false);
		scene.taikoButtonFour.setVisible(false);
		scene.startButton.reset();
		scene.startButton.addModifier(new ScaleModifier(0.2f, 5, 1, EaseSineOut.get()));
		// The three fades last 0.5 + 3.5 + 0.5 = 4.5 seconds in all, and scene.endListener is
		// attached to the whole sequence.
		scene.startButton.addModifier(new SequenceModifier(scene.endListener,
				new FadeModifier(0.5f, 0, 1),
				new FadeModifier(3.5f, 1, 1),
				new FadeModifier(0.5f, 1, 0)));
		scene.activity.playSound("batend");
		stop();
	}
}
