/*
 * A scene base that sets up Bluetooth through the shared BluetoothManager and reconnects on
 * failure. initBluetooth either asks the user to enable the adapter or goes straight to ready.
 * Each found device is connected, and failed connects or empty scans retry.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

public abstract class BluetoothScene extends BaseScene implements
		BluetoothCallback {
	private BluetoothManager manager = BluetoothManager.getInstance();

	@Override
	public final void onResize(int width, int height) {
		// The activity passes the request and result codes here: 2 is the enable request sent by
		// initBluetooth, and -1 is Activity.RESULT_OK.
		switch (width) {
		case 2:
			if (height == -1) {
				this.manager.getService();
				this.manager.setUpdateHandler(this);
				onBluetoothReady();
			} else {
				Log.w(this.sceneName,
						"BT not enabled");
			}
			break;
		}
	}

	@Override
	public final void onDeviceFound(BluetoothDevice device) {
		this.manager.connect(device);
	}

	@Override
	public void onMessage(String msg) {
	}

	protected void onBluetoothReady() {
	}

	public final boolean makeDiscoverable(int duration) {
		return this.manager.requestDiscoverable(duration);
	}

	@Override
	public void onConnectionLost() {
	}

	@Override
	public void onClientConnected() {
	}

	@Override
	public void onServerConnected() {
	}

	public final void initBluetooth() {
		if (!this.manager.hasAdapter()) {
			return;
		}

		if (!this.manager.getAdapter().isEnabled()) {
			Log.d(this.sceneName,
					"BT not enabled, equest BT to be enabled");
			Intent enableIntent = new Intent(
					"android.bluetooth.adapter.action.REQUEST_ENABLE");
			this.activity.startActivityForResult(enableIntent, 2);
		} else {
			this.manager.getService();
			this.manager.setUpdateHandler(this);
			onBluetoothReady();
		}
	}

	public final boolean scanDevices() {
		return this.manager.scanDevices();
	}

	@Override
	public final void onScanFinished() {
		// An empty scan retries with 0.0, where a failed connect passes 5.0.
		if (this.manager.getDeviceCount() <= 0) {
			Log.e(this.sceneName, "reconnect");
			this.manager.connectWithRetry(0.0F);
		}
	}

	@Override
	public final void onConnectFailed() {
		this.manager.connectWithRetry(5.0F);
	}
}
