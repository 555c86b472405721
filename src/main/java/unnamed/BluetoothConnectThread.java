package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;

/**
 * This thread runs while attempting to make an outgoing connection with a
 * device. It runs straight through; the connection either succeeds or fails.
 */
final class BluetoothConnectThread extends Thread 
{
	private final BluetoothDevice device;
	private final BluetoothSocket socket;
	private BluetoothService service;

	public BluetoothConnectThread(BluetoothService service, BluetoothDevice device) 
	{
		super();
		this.service = service;
		service.setState(ConnectionState.CONNECTING);
		
		Log.i("YoBTService", "create client connecting thread");
		
		this.device = device;
		BluetoothSocket tmp = null;

		// Get a BluetoothSocket for a connection with the
		// given BluetoothDevice
		try {
			tmp = device.createRfcommSocketToServiceRecord(BluetoothService.appUuid);
		} catch (IOException e) {
			Log.e("YoBTService", "Socket create() failed", e);
		}
		socket = tmp;
	}

	public final void run() 
	{
		setName("ConnectThread");
		
		// Cancel discovery before connecting
		service.cancelDiscovery();

		// Make a connection to the BluetoothSocket
		try {
			// This is a blocking call. A socket that could not be created fails the same way.
			if (socket == null) throw new IOException("no socket");
			socket.connect();
		} catch (IOException e) {
			// Close the socket
			try {
				if (socket != null) socket.close();
			} catch (IOException e2) {
				Log.e("YoBTService", "unable to close() socket during connection failure", e2);
			}
			
			Log.w("YoBTService", "connection fail. THIS IS LIKELY TO HAPPEN" + e);
			
			Log.e("YoBTService", "connection FAIL");

			service.stop();
			
			if (service.listener != null) {
				service.listener.onConnectFailed();
			}
			
			return;
		}

		// Reset the ConnectThread
		synchronized (service) {
			service.connectThread = null;
		}

		// Start the connected thread
		Log.e("YoBTService", "I'm CLIENT!");
		service.isServer = false;
		service.connected(socket);
	}

	public final void cancel() 
	{
		try {
			Log.i("YoBTService", "stop client connecting thread");
			
			if (socket != null) socket.close();
		} catch (IOException e) {
			Log.e("YoBTService", "close() of connect  socket failed", e);
		}
	}
}
