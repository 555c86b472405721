/*
 * Completes a refusal once the window's shrink ends. It moves the window to -1000, -1000, the same
 * parking spot hide() uses, and hides both challenge buttons.
 */
package unnamed;

final class RefuseConfirmListener implements ModifierListener
{
	private RefuseButton button;
	RefuseConfirmListener(RefuseButton bt)
	{
		button = bt;
	}
	public final void onModifierFinished(EntityModifier source, Object data)
	{
		button.scene.windowSprite.setPosition(-1000, -1000);
		button.scene.acceptButton.setVisible(false);
		button.setVisible(false);
	}
	public final void onModifierStarted(EntityModifier source, Object data)
	{
	}
}
