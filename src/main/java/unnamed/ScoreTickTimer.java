/*
 * Timer ticking every 0.04 s that counts the scene's two displayed numbers, currentScore and
 * currentTime, up toward targetScore and targetTime with one shared, growing scoreStep. When both
 * have reached their targets in the same tick, it stops itself and sets the scene's finished flag,
 * which also arms the tap handler. It then schedules SkillEndTimer for the automatic exit.
 */
package unnamed;

import com.welmelor.katana.R;

final class   ScoreTickTimer extends TimedTask {
	final SkillStartCallback startCallback;
	ScoreTickTimer (SkillStartCallback a, float b){
			super(0.04f);
			startCallback = a;
		}
		@Override
		public void onTick () {
			// each counter that has reached its target adds one; both done at zero
			int ticker = -2;
			// An add can overshoot the target by up to one step, and the else branch clamps it on
			// the next tick, so the overshoot shows for one 0.04 s tick: at 990 with step 33 it
			// shows 1023, then 1000.
			if (startCallback.introCallback.scene.currentScore < startCallback.introCallback.scene.targetScore){
				startCallback.introCallback.scene.currentScore += startCallback.introCallback.scene.scoreStep;
				startCallback.introCallback.scene.leftScoreText.setText(startCallback.introCallback.scene.currentScore + " " + startCallback.introCallback.scene.activity.getResourceString(R.string.score));
			} else {
				startCallback.introCallback.scene.currentScore = startCallback.introCallback.scene.targetScore;
				startCallback.introCallback.scene.leftScoreText.setText(startCallback.introCallback.scene.currentScore + " " + startCallback.introCallback.scene.activity.getResourceString(R.string.score));

				++ticker;
			}

			// The right-hand count reuses scoreStep and the same score suffix, so both sides climb
			// by the same amount each tick.
			if (startCallback.introCallback.scene.currentTime < startCallback.introCallback.scene.targetTime){
				startCallback.introCallback.scene.currentTime += startCallback.introCallback.scene.scoreStep;
				startCallback.introCallback.scene.rightScoreText.setText(startCallback.introCallback.scene.currentTime + " " + startCallback.introCallback.scene.activity.getResourceString(R.string.score));
			} else {
				startCallback.introCallback.scene.currentTime = startCallback.introCallback.scene.targetTime;
				startCallback.introCallback.scene.rightScoreText.setText(startCallback.introCallback.scene.currentTime + " " + startCallback.introCallback.scene.activity.getResourceString(R.string.score));

				++ticker;
			}

			// With the int compound assignment, step 10 becomes (10+4)*1.2=16.8, stored as 16,
			// then 24, then 33, so the count reads 10, 26, 50, 83.
			startCallback.introCallback.scene.scoreStep += 4;
			startCallback.introCallback.scene.scoreStep *= 1.2;

			// ticker reaches 0 only when both counters took their else branch in this tick.
			if (ticker == 0){
				this.stop();
				startCallback.introCallback.scene.finished = true;

				new SkillEndTimer(this,3).schedule();
			}
		}

}
