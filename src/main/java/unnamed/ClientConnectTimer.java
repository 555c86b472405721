package unnamed;

/**
 * One-shot timer that, when it fires, reports onFailed unless the client is already connected,
 * then cancels itself.
 */
final class ClientConnectTimer extends TimedTask
{
	private ClientConnectThread owner;
	
	ClientConnectTimer(ClientConnectThread owner, float duration, boolean isLooping) {
		// isLooping is not passed on; the timer is always non-looping.
		super(duration, false);
		
		this.owner = owner;
	}

	@Override
	public final void onTick() {
		if (owner.client.connected == false) {
			owner.client.listener.onFailed();
		}
		
		cancel(true);
	}
}
