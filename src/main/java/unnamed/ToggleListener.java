package unnamed;

/**
 * Data must be a SpriteNode. It is shown while the action runs and hidden again when the action
 * ends.
 */
final class ToggleListener implements ModifierListener
{
	ToggleListener(PushScene sc)
	{
	}
	
	public final void onModifierFinished(EntityModifier source, Object data)
	{
		((SpriteNode)data).setVisible(false);
	}
	
	public final void onModifierStarted(EntityModifier source, Object data)
	{
		((SpriteNode)data).setVisible(true);
	}
}
