/*
 * Runs a Bluetooth RFCOMM server loop on its own thread for the given BluetoothService. The
 * constructor opens a listening socket under the service's appUuid. run blocks in accept until a
 * peer connects, then either hands the socket to service.connected or closes it, depending on the
 * service state read under the service lock. cancel closes the listening socket, which makes a
 * blocked accept throw and ends the loop.
 */
package unnamed;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;

final class AcceptThread extends Thread 
{
	private BluetoothService service;
	private final BluetoothServerSocket serverSocket;

	public AcceptThread(BluetoothService service) 
	{
		super();
		this.service = service;
		
		Log.i("YoBTService", "create server thread");
		
		// Create a new listening server socket
		BluetoothServerSocket tmp = null;
		
		try {
			tmp = service.adapter.
					listenUsingRfcommWithServiceRecord("BluetoothChatSecure", BluetoothService.appUuid);
		} catch (IOException e) {
			Log.e("YoBTService", "Socket listen() failed", e);
		}
		
		// If listen failed, serverSocket stays null and run returns at once because the loop
		// condition checks it.
		serverSocket = tmp;
	}

	@Override
	public final void run() 
	{
		setName("AcceptThread");

		BluetoothSocket socket = null;

		// Listen to the server socket if we're not connected
		while (serverSocket != null && service.state != ConnectionState.CONNECTED && service.state != ConnectionState.CONNECTED_READY) {
			try {
				// This is a blocking call
				socket = serverSocket.accept();
			} catch (IOException e) {
				Log.w("YoBTService", "Socket accept() failed. THIS IS LIKELY TO HAPPEN", e);
				// Any accept failure ends the thread rather than retrying, including the one
				// caused by cancel closing the socket.
				break;
			}

			// If a connection was accepted
			if (socket != null) {
				// Locking on the service serializes this state check with the service's
				// synchronized methods, so state cannot change between the switch and the call to
				// connected.
				synchronized (service) {
					switch (service.state) {
					case LISTEN:
					case CONNECTING:
						// Start the connected thread.
						Log.e("YoBTService", "I'm SERVER!");
						service.isServer = true;
						socket.getRemoteDevice();
						// connected cancels this thread's server socket, and ConnectedThread sets
						// state to CONNECTED, so the loop ends either way.
						service.connected(socket);
						
						break;
					case NONE:
					case CONNECTED:
					case CONNECTED_READY:
						// Either not ready or already connected. Terminate new socket.
						try {
							Log.e("YoBT", "Close new incoming connection");
							socket.close();
						} catch (IOException e) {
							Log.e("YoBTService", "Could not close unwanted socket", e);
						}
						break;
					}
				}
			}
		}
	}

	public final void cancel() 
	{
		Log.i("YoBTService", "stop server thread");
		
		try {
			if (serverSocket != null) serverSocket.close();
		} catch (IOException e) {
			Log.e("YoBTService", "Socket close() of server failed", e);
		}
	}
}
