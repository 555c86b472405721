package unnamed;

final class SkillStartCallback implements  ModifierListener {
	final SkillIntroCallback introCallback;

	SkillStartCallback (SkillIntroCallback callback){
		this.introCallback = callback;
	}
	@Override
	public  void onModifierStarted(EntityModifier s, Object data) {

	}
	@Override
	public void onModifierFinished (EntityModifier s, Object data) {

		introCallback.scene.activity.playSound("taiko1");

		// Reset here because every ScoreTickTimer tick enlarges the step.
		introCallback.scene.scoreStep = 10;

		introCallback.scene.targetTime = introCallback.scene.gameData.scene.getProgress();
		// without a stored rival score, usually pick a random one
		if (introCallback.scene.targetTime == 0){
			// When this draw fails, targetTime stays 0 and the right counter is done on the first
			// tick.
			if (RandomUtil.nextInt(0,4) < 3){
				introCallback.scene.targetTime = RandomUtil.nextInt(1000,2500);
				introCallback.scene.gameData.scene.setProgress(introCallback.scene.targetTime);
			}
		}
		introCallback.scene.gameData.scene.locked = true;
		introCallback.scene.scoreTimer = new ScoreTickTimer(this,0.04f);

		// do nothing here, self-terminate upon end of the timer being ticked
		introCallback.scene.scoreTimer.schedule();

	}
}
