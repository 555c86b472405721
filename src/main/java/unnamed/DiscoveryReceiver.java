/*
 * Receives Bluetooth discovery broadcasts for a BluetoothService. Each found device is appended to
 * foundDevices and passed to onDeviceFound. When discovery finishes, cancelDiscovery stops
 * discovery and unregisters this receiver, and onScanFinished is called. Other actions are
 * ignored.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class DiscoveryReceiver extends BroadcastReceiver 
{
	private BluetoothService service;
	
	DiscoveryReceiver(BluetoothService service) {
		super();
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();

		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// Devices are added as they are reported, with no duplicate check.
			service.foundDevices.add(device);
			if (service.listener != null) service.listener.onDeviceFound(device);
			Log.e("TitleScene", "Find device : " + device.getName() + ", MAC : " + device.getAddress());
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			Log.e("YoBTService", "Scan finished");

			service.cancelDiscovery();
			if (service.listener != null) service.listener.onScanFinished();
		}
	}
}
