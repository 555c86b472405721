/*
 * A single manager for Bluetooth. getInstance creates it with the default adapter, and getService
 * creates and starts a BluetoothService the first time it is called. Each other operation reaches
 * that service only when isReady finds both the service and an update handler. connect remembers
 * its device so that connectWithRetry can schedule a delayed reconnect through a ConnectTimer;
 * with no remembered device it scans instead. A scan registers a receiver on the service's
 * activity for found-device and discovery-finished broadcasts.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;

public final class BluetoothManager {
	private static String logTag = "YoBTManager";

	// SINGLETON
	private static BluetoothManager instance = null;

	// Bluetooth properties
	private BluetoothAdapter adapter = null;
	/**
	 * Only getService creates this; until then isReady is false and every forwarding method does
	 * nothing.
	 */
	private BluetoothService service = null;
	private String serviceUuid = "12ddd498-691d-4e87-9ad8-ca906940db69";

	/**
	 * connect sets this and disconnect clears it; ConnectTimer reads it when it fires.
	 */
	BluetoothDevice targetDevice = null;
	private BluetoothCallback updateHandler = null;

	/**
	 * The pending delayed reconnect, if any. ConnectTimer sets it back to null after firing, and
	 * connectWithRetry cancels it before replacing it.
	 */
	TimedTask connectTimer;

	private BluetoothManager() {
		// Looper.prepare throws if the calling thread already has a Looper, so the first
		// getInstance call has to come from a thread without one.
		Looper.prepare();
		this.adapter = BluetoothAdapter.getDefaultAdapter();
	}

	public static BluetoothManager getInstance() {
		if (instance == null) {
			instance = new BluetoothManager();
		}

		return instance;
	}

	/**
	 * Schedules one connect attempt to the remembered device once time has built up on the engine
	 * clock. Calling again while one is pending cancels it, so only the latest delay applies.
	 */
	public final void connectWithRetry(float time) {
		if (targetDevice != null) {
			if (this.connectTimer != null)
				this.connectTimer.cancel(true);

			this.connectTimer = new ConnectTimer(this, time, false);
			this.connectTimer.schedule();
		} else {
			Log.e(logTag, "No device to connect");
			scanDevices();
		}
	}

	public final void connect(BluetoothDevice device) {
		if (isReady()) {
			this.targetDevice = device;
			this.service.connect(device);
		}
	}

	public final void sendMessage(String msg) {
		if (isReady()) {
			Log.e("YoBTService", "send mesg : " + msg);
			this.service.write(msg.getBytes());
		}
	}

	/**
	 * The handler is copied into the service only if the service already exists, so getService
	 * must run first or the service never receives events.
	 */
	public final void setUpdateHandler(
			BluetoothCallback updateHandler) {
		Log.e(logTag, "registerBtUpdateHandler");
		this.updateHandler = updateHandler;

		if (isReady()) {
			Log.e("YoBTService", "register listener");
			this.service.listener = updateHandler;
		}
	}

	public final boolean scanDevices() {
		if (!isReady()) {
			return false;
		}

		// Stops listening for incoming connections before discovery begins.
		this.service.stopAccept();

		Log.e("YoBTService", "ScanDevices");
		// While discovery is already running the call only logs and still returns true, so true
		// means ready, not that a new scan started.
		if (!this.service.adapter.isDiscovering()) {
			this.service.foundDevices.clear();
			// One receiver instance is registered for both the found and the finished broadcasts.
			this.service.discoveryReceiver = new DiscoveryReceiver(this.service);
			IntentFilter foundFilter = new IntentFilter("android.bluetooth.device.action.FOUND");
			this.service.activity.registerReceiver(this.service.discoveryReceiver, foundFilter);
			IntentFilter finishedFilter = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
			this.service.activity.registerReceiver(this.service.discoveryReceiver, finishedFilter);
			Log.e("YoBTService", "ScanDevices start scanning");
			this.service.adapter.startDiscovery();
		} else {
			Log.e("YoBTService", "Scanning... Please wait before scan complete");
		}

		return true;
	}

	public final boolean requestDiscoverable(int duration) {
		if (!isReady())
			return false;

		// Starts the service so it can accept incoming connections while the device is
		// discoverable.
		this.service.start();

		// The system prompt is skipped when the adapter is already connectable and discoverable;
		// request code 3 marks the result in the activity.
		if (this.service.adapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
			Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_DISCOVERABLE");
			intent.putExtra("android.bluetooth.adapter.extra.DISCOVERABLE_DURATION", duration);
			this.service.activity.startActivityForResult(intent, 3);
		}

		return true;
	}

	public final void disconnect() {
		if (isReady()) {
			// With the target cleared, a later connectWithRetry scans instead of reconnecting.
			targetDevice = null;
			this.service.stop();
		}
	}

	public final int getDeviceCount() {
		// Returns 0 whenever isReady fails, even if devices were found earlier.
		return !isReady() ? 0 : this.service.foundDevices.size();
	}

	public final boolean isReady() {
		boolean result = false;

		if (this.service == null)
			Log.e(logTag,
					"[ERROR] : Bluetooth service not been initialized");
		else {
			if (this.updateHandler == null)
				Log.e(logTag,
						"[ERROR] : Update Handler not been set");
			else {
				result = true;
			}
		}

		return result;
	}

	public final BluetoothService getService() {
		if (this.service == null) {
			this.service = new BluetoothService(this.serviceUuid);
			this.service.start();
		}

		return this.service;
	}

	public final BluetoothAdapter getAdapter() {
		return this.adapter;
	}

	public final boolean hasAdapter() {
		return this.adapter != null;
	}
}
