package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.util.Log;

import com.welmelor.lib.YoActivity;

import java.util.ArrayList;
import java.util.UUID;

public final class BluetoothService 
{
	BluetoothConnectThread connectThread;
	private ConnectedThread connectedThread;
	private AcceptThread acceptThread;
	
	int bufferSize = 256;
	String receivedMessage;
	
	ArrayList foundDevices;
	static UUID appUuid;
	
	boolean isServer;

	BluetoothCallback listener;
	BroadcastReceiver discoveryReceiver;
	
	final BluetoothAdapter adapter;
	ConnectionState state;
	
	YoActivity activity;
	
	public BluetoothService(String uuid)
	{
		foundDevices = new ArrayList();
		appUuid = UUID.fromString(uuid);
		
		isServer = false;
		activity = YoActivity.getInstance();

		adapter = BluetoothAdapter.getDefaultAdapter();
		state = ConnectionState.NONE;
	}
	
	public final synchronized void start()
	{
		Log.d("YoBTService", "start server thread");

		// Cancel any thread attempting to make a connection
		if (connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}

		// Cancel any thread currently running a connection
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}

		setState(ConnectionState.LISTEN);

		if (acceptThread == null) {
			cancelDiscovery();
			
			acceptThread = new AcceptThread(this);
			acceptThread.start();
		}

	}
	
	
	public final synchronized void connect(BluetoothDevice device)
	{
		// Cancel any thread attempting to make a connection
		if (state == ConnectionState.CONNECTING) {
			if (connectThread != null) {
				connectThread.cancel();
				connectThread = null;
			}
		}

		// Cancel any thread currently running a connection
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}

		if (device != null) {
			Log.d("YoBTService", "connect to device : " + device.getName());

			// Start the thread to connect with the given device
			connectThread = new BluetoothConnectThread(this, device);
			connectThread.start();
		}
	}
	
	
	synchronized void connected(BluetoothSocket socket)
	{
		Log.d("YoBTService", "start connection thread");

		// Cancel the thread that completed the connection
		if (connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}

		// Cancel any thread currently running a connection
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}

		// Cancel the accept thread
		if (acceptThread != null) {
			acceptThread.cancel();
			acceptThread = null;
		}

		// Start the thread to manage the connection and perform transmissions
		connectedThread = new ConnectedThread(this, socket);
		connectedThread.start();

	}
	
	synchronized void setState(ConnectionState state) {
		Log.i("YoBTService", "setState() " + this.state + " -> " + state);

		this.state = state;
	}
	
	public final void write(byte[] out) 
	{
		// Create temporary object
		ConnectedThread r;
		// Synchronize a copy of the ConnectedThread
		synchronized (this) {
			if (state != ConnectionState.CONNECTED && state != ConnectionState.CONNECTED_READY) return;
			r = connectedThread;
		}
		// Perform the write unsynchronized
		if (r != null) r.write(out);
	}
	
	public final synchronized void stop() 
	{
		Log.d("YoBTService", "stop BT service");

		if (connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}

		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}

		if (acceptThread != null) {
			acceptThread.cancel();
			acceptThread = null;
		}
		setState(ConnectionState.NONE);
	}
	
	public final synchronized void stopAccept() 
	{
		if (acceptThread != null) {
			acceptThread.cancel();
			acceptThread = null;
		}
	}
	
	public final void cancelDiscovery()
	{
		adapter.cancelDiscovery();
		
		if (discoveryReceiver != null) {
			try {
				activity.unregisterReceiver(discoveryReceiver);
			} catch (Exception e) {
				Log.e("YoBluetoothService", "receiver not registed", e);
			}
			discoveryReceiver = null;
		}
	}
}
