package unnamed;

/**
 * Data must be a SpriteNode. It is hidden while the action runs and shown again when the action
 * ends.
 */
final class ToggleListener implements ActionListener
{
	ToggleListener(PushScene sc)
	{
	}
	
	public final void onActionStart(EventSource source, Object data)
	{
		((SpriteNode)data).setVisible(false);
	}
	
	public final void onActionEnd(EventSource source, Object data)
	{
		((SpriteNode)data).setVisible(true);
	}
}
