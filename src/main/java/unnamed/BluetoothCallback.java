/*
 * Callbacks for Bluetooth events: a received message, a found device, the end of a scan, client or
 * server connection, lost connection and a failed connect.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public abstract interface BluetoothCallback {
	public abstract void onMessage(String message);

	public abstract void onDeviceFound(BluetoothDevice device);

	public abstract void onConnectionLost();

	public abstract void onClientConnected();

	public abstract void onServerConnected();

	public abstract void onScanFinished();

	public abstract void onConnectFailed();
}
