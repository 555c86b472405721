package unnamed;

import android.bluetooth.BluetoothDevice;

public abstract interface BluetoothCallback {
	public abstract void onMessage(String message);

	public abstract void onDeviceFound(BluetoothDevice device);

	public abstract void onConnecting();

	public abstract void onConnected();

	public abstract void onDisconnected();

	public abstract void onScanFinished();

	public abstract void onConnectionLost();
}
