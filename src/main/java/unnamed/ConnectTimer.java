/*
 * A one-shot timer. When it fires it connects BluetoothManager to its remembered device, cancels
 * itself and clears the manager's pending-timer field.
 */
package unnamed;

final class ConnectTimer extends TimedTask {
	private BluetoothManager manager;

	ConnectTimer(BluetoothManager manager, float interval, boolean repeating) {
		super(interval, false);
		this.manager = manager;
	}

	@Override
	public final void onTick() {
		this.manager.connect(this.manager.targetDevice);
		cancel(true);
		// Setting this to null lets the next connectWithRetry skip cancelling a timer that has
		// already fired.
		this.manager.connectTimer = null;
	}
}
