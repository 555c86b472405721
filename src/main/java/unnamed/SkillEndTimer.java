/*
 * One-shot 3 s timer that stops at its first tick and, only while finished is still set, clears
 * it, hides the scene and ends the skill.
 */
package unnamed;

final class   SkillEndTimer extends TimedTask{
	private ScoreTickTimer tickTimer;
	SkillEndTimer (ScoreTickTimer a, float b){
		super(3);
		tickTimer = a;
	}

		@Override
		public void onTick() {

			this.stop();
			if (tickTimer.startCallback.introCallback.scene.finished){
				tickTimer.startCallback.introCallback.scene.finished = false;
				tickTimer.startCallback.introCallback.scene.hide();
				SaveData.getInstance().scene.endSkill();
			}
		}

}
