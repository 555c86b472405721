/*
 * One-shot task that BattleStartListener schedules for state 0. It vibrates the slide button,
 * swaps the right button for the left button, and vibrates the left button with the mirrored
 * pattern.
 */
package unnamed;

final class RightVibrateTask extends TimedTask
{
	private BattleStartListener listener;
	RightVibrateTask(BattleStartListener sl, float sec)
	{
		super(sec);
		listener = sl;
	}
	public final void onTick()
	{
		listener.scene.slideButton.vibrate(
				new long[]{700, 350}, new int[]{0, 2}, 0, null);
		listener.scene.rightButton.setVisible(false);
		listener.scene.leftButton.setVisible(true);
		listener.scene.leftButton.vibrate(
				new long[]{700, 350}, new int[]{2, 0}, 0, null);
		stop();
	}
}
