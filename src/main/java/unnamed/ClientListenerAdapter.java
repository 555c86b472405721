/*
 * Gives no-op bodies for the four ClientListener callbacks, so a subclass overrides only those it
 * needs.
 */
package unnamed;

public class ClientListenerAdapter extends ClientListener {

	@Override
	public void onMessage(String msg) {}

	@Override
	public void onConnected() {}

	@Override
	public void onDisconnected() {}

	@Override
	public void onFailed() {}
}
