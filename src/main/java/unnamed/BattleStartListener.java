/*
 * When its modifier finishes, it shows the slash and speed effects on the battle scene and plays
 * the hit sound. It then resolves the round by state and schedules a vibrate task two seconds
 * later; that task receives this listener so it can reach the scene.
 */
package unnamed;

final class BattleStartListener implements ModifierListener
{
	final BattleScene scene;
	BattleStartListener(BattleScene sc)
	{
		scene = sc;
	}
	public final void onModifierFinished(EntityModifier source, Object data)
	{
		scene.rightButton.setPosition(627, 313);
		scene.spdEffect.setVisible(true);
		scene.spdEffect.addModifier(new ScaleModifier(0.8f, 1.5f, 0, 1, 1, EaseSineOut.get()));
		scene.spdEffect.addModifier(new FadeModifier(0.8f, 1, 0.3f));
		scene.spdEffect.setX(scene.spdEffect.getWidth() - 40);
		scene.knifeEffect.setVisible(true);
		scene.knifeEffect.reset();
		scene.knifeEffect.addModifier(new SequenceModifier(
				new ScaleModifier(0.1f, 1, 1,0,1), 
				new ScaleModifier(0.1f, 1, 1,1,0)));
		scene.playSound("blood");
	
			// State 0 takes the right-side path with updateState(true), and states -1 and 1 share
			// the left-side path; any other state schedules nothing.
			switch (scene.state)
			{
			case 0:
				scene.updateState(true);
				scene.bloodEmitterRight.fadeOut(1, false);
				scene.resultTask = new RightVibrateTask(this, 2);
				scene.resultTask.schedule();
				break;
			case -1:
			case 1:
				scene.updateState(false);
				scene.bloodEmitterLeft.fadeOut(1, false);
				scene.resultTask = new LeftVibrateTask(this, 2);
				scene.resultTask.schedule();
				break;
			}
	}
	public final void onModifierStarted(EntityModifier source, Object data)
	{
	}
}
