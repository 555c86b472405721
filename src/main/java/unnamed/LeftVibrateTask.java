/*
 * One-shot task that BattleStartListener schedules for states -1 and 1. It vibrates the right
 * button, swaps the slide button for the dash button, and vibrates the dash button with the
 * mirrored pattern.
 */
package unnamed;

final class LeftVibrateTask extends TimedTask
{
	private BattleStartListener listener;
	LeftVibrateTask(BattleStartListener sl, float sec)
	{
		super(sec);
		listener = sl;
	}
	public final void onTick()
	{
		listener.scene.rightButton.vibrate(
				new long[]{700, 350}, new int[]{0, 2}, 0, null);
		listener.scene.slideButton.setVisible(false);
		listener.scene.dashButton.setVisible(true);
		listener.scene.dashButton.vibrate(
				new long[]{700, 350}, new int[]{2, 0}, 0, null);
		stop();
	}
}
