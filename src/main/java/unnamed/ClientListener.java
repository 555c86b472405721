package unnamed;

/**
 * Callbacks for a match client; only onMessage must be implemented, and the others do nothing by
 * default.
 */
public abstract class ClientListener 
{
	public void onFailed() {
		
	}
	
	public void onConnected() {
		
	}
	
	public void onDisconnected() {
		
	}
	
	public abstract void onMessage(String message);
}
