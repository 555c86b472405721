/*
 * Timed task with a 0.1-second period that lowers the push scene's speed by 1 on each tick,
 * clamped at 0. Unlike the one-shot tasks, it never calls stop() itself.
 */
package unnamed;

final class StaminaDrainTask extends TimedTask
{
	private PushScene scene;
	StaminaDrainTask(PushScene sc, float sec)
	{
		super(0.1f);
		scene = sc;
	}
	public final void onTick()
	{
		scene.speed.add(-1);
		if (scene.speed.getValue() <= 0)
			scene.speed.setValue(0);
	}
}
