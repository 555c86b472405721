/*
 * When its modifier finishes, it resets the jump button, calls the battle scene's onFinish and
 * sets a timer of 7. It then schedules a ScrollInTask that later begins play at the stored delay.
 */
package unnamed;

final class ScrollInListener implements ModifierListener
{
	final BattleScene scene;
	private final float delay;
	ScrollInListener(BattleScene sc, float t)
	{
		scene = sc;
		delay = t;
	}
	public final void onModifierFinished(EntityModifier source, Object data)
	{
		scene.jumpButton.setValue(0);
		scene.onFinish();
		scene.setTimer(7);
		scene.outroTask = new ScrollInTask(this, 8, delay);
		scene.outroTask.schedule();
	}

	public final void onModifierStarted(EntityModifier source, Object data)
	{

	}
}
