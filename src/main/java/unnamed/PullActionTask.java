/*
 * One-shot intro task. It plays the pull sound, hides the prepare sprite and starts a fresh round
 * on the push scene, then stops and clears the battle scene's introTask reference.
 */
package unnamed;

final class PullActionTask extends TimedTask
{
	private BattleScene scene;
	PullActionTask(BattleScene sc, float sec)
	{
		super(sec);
		scene = sc;
	}
	public final void onTick()
	{
		scene.playSound("pull");
		scene.prepareSprite.setVisible(false);
		PushScene.getInstance().resetRound();
		PushScene.getInstance().show();
		this.stop();
		scene.introTask = null;
	}
}
