/*
 * When its modifier ends, it switches from the push scene to the skill scene. It stops the beat
 * loop, starts the skill music and resets the skill scene's scores, time, bands, layers and texts.
 * It then slides both characters and titles in, and uses a fade to delay the intro callback.
 */
package unnamed;

final class SkillSceneListener implements ModifierListener
{
	private PushScene scene;
	SkillSceneListener(PushScene sc)
	{
		scene = sc;
	}
	public final void onModifierFinished(EntityModifier source, Object data)
	{
		scene.beatLoop.stop();
		scene.hide();
		SkillScene skill = SkillScene.getInstance();
		skill.activity.playMusic("skill");
		skill.currentScore = 0;
		skill.currentTime = 0;
		// The score to reach is taken from the skill scene's own game data counter.
		skill.targetScore = skill.gameData.scoreCounter.getValue();
		skill.show();
		skill.blackBandTop.setAlpha(1);
		skill.blackBandMid.setAlpha(1);
		skill.blackBandBottom.setAlpha(1);
		
		skill.leftLayer.setPosition(0,0);
		skill.rightLayer.setPosition(0,0);
		skill.redBandTop.setAlpha(1);
		skill.redBandMid.setAlpha(1);
		
		skill.leftScoreText.setPosition(65, 230);
		skill.rightScoreText.setPosition(530, 230);
		skill.leftScoreText.setText("");
		skill.rightScoreText.setText("");
		
		skill.finished = false;
		
		skill.leftChar.addModifier(new MoveModifier(0.5f, -500, 0f));
		skill.rightChar.addModifier(new MoveModifier(0.5f, 1200, 800-skill.rightChar.getWidth()+2f));
		
		skill.activity.playSound("pull");
		
		skill.leftTitle.setX(0);
		skill.leftTitle.setScale(1.5f);
		
		skill.rightTitle.setX(0);
		skill.rightTitle.setScale(1.5f);
		
		// The scale is set to 1.5 first so the scaled width is current. A 300-wide character with
		// a 100-wide title at 1.5 stops the title at 800 - 300 - 150 = 350.
		skill.rightTitle.addModifier(new MoveModifier(0.8f, 2000, 800 - skill.rightChar.getWidthScaled() - skill.rightTitle.getWidthScaled(), EaseElasticOut.get()));
		skill.leftTitle.addModifier(new MoveModifier(0.8f, -2000, 333, EaseElasticOut.get()));
		
		
		// A 3-second fade from 1 to 1 changes nothing visible; it only delays SkillIntroCallback.
		skill.leftTitle.addModifier(new FadeModifier(3, 1, 1, 
				new SkillIntroCallback(skill)));
		
	}

	public final void onModifierStarted(EntityModifier source, Object data)
	{

	}
}
