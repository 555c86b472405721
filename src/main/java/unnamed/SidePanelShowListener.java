/*
 * Left-side counterpart of BattleStartListener's speed effect. Once its modifier ends, it moves
 * the slide button to 26, 313 and shows the copied speed effect at x 40, scaling it in and fading
 * it to 0.3 over 0.8 seconds.
 */
package unnamed;

final class SidePanelShowListener implements ModifierListener
{
	private BattleScene scene;
	SidePanelShowListener(BattleScene sc)
	{
		scene = sc;
	}
	public final void onModifierFinished(EntityModifier source, Object data)
	{
		scene.slideButton.setPosition(26, 313);
		scene.spdEffectCopy.setVisible(true);
		scene.spdEffectCopy.addModifier(new ScaleModifier(0.8f, 1.5f, 0, 1, 1, EaseSineOut.get()));
		scene.spdEffectCopy.addModifier(new FadeModifier(0.8f, 1, 0.3f));
		scene.spdEffectCopy.setX(40);
	}
	public final void onModifierStarted(EntityModifier source, Object data)
	{
	}
}
