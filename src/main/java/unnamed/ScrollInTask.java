/*
 * One-shot task that begins play on the battle scene from the start time passed on by
 * ScrollInListener, then stops.
 */
package unnamed;

final class ScrollInTask extends TimedTask
{
	private ScrollInListener listener;
	private final float startTime;
	ScrollInTask(ScrollInListener sl, float sec, float t)
	{
		super(8);
		listener = sl;
		startTime = t;
	}
	public final void onTick()
	{
		listener.scene.beginPlay(startTime);
		stop();
	}
}
