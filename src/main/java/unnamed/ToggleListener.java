package unnamed;

/**
 * Data must be a SpriteNode. It is shown while the action runs and hidden again when the action
 * ends.
 */
final class ToggleListener implements ActionListener
{
	ToggleListener(PushScene sc)
	{
	}
	
	public final void onModifierFinished(EventSource source, Object data)
	{
		((SpriteNode)data).setVisible(false);
	}
	
	public final void onModifierStarted(EventSource source, Object data)
	{
		((SpriteNode)data).setVisible(true);
	}
}
