/*
 * Handles one established Bluetooth connection for a BluetoothService. Construction marks the
 * service CONNECTED and takes the socket's streams. run marks the service CONNECTED_READY, tells
 * the listener whether this side is client or server, then loops reading chunks and passing each
 * to the listener as a string. A read failure stops the whole service and reports
 * onConnectionLost. cancel closes the socket, which makes the blocked read fail the same way.
 */
package unnamed;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ConnectedThread extends Thread 
{
	private BluetoothService service;
	private final BluetoothSocket socket;
	private final InputStream inputStream;
	private final OutputStream outputStream;
	
	public ConnectedThread(BluetoothService service, BluetoothSocket socket) 
	{
		super();
		this.service = service;
		// Setting CONNECTED before the thread starts is what ends AcceptThread's loop.
		service.setState(ConnectionState.CONNECTED);
		
		Log.i("YoBTService", "create transmission thread");
		
		this.socket = socket;
		InputStream tmpIn = null;
		OutputStream tmpOut = null;

		// Get the BluetoothSocket input and output streams
		try {
			tmpIn = socket.getInputStream();
			tmpOut = socket.getOutputStream();
		} catch (IOException e) {
			Log.e("YoBTService", "temp sockets not created", e);
		}

		inputStream = tmpIn;
		outputStream = tmpOut;
	}

	public final void run() 
	{
		service.setState(ConnectionState.CONNECTED_READY);
		
		// isServer is set to true only by AcceptThread before it calls connected. service.listener
		// must be non-null here, unlike the checked calls below.
		if (service.isServer) 
			service.listener.onClientConnected();
		else 
			service.listener.onServerConnected();
		
		byte[] buffer = new byte[service.bufferSize];

		// Keep listening to the InputStream while connected
		while (true) {
	    	Log.e("YoBTService", "waiting for mesg input");
	    	
	    	// Prefilling the buffer with '$' marks the unused bytes, so after a short read the
	    	// message ends at the first '$'. For example, reading "hi" into 256 bytes leaves "hi"
	    	// plus 254 '$', which is cut to "hi". A '$' inside the data also cuts the message
	    	// there.
	    	for (int i = 0; i < service.bufferSize; i++) {
	    		buffer[i] = '$';
	    	}
			try {
				// Read from the InputStream
				inputStream.read(buffer);
				
				// Cut the message at the first '$' and pass it on to the listener
				service.receivedMessage = new String(buffer);
				for (int i = 0; i < service.receivedMessage.length(); i++) {
					if (service.receivedMessage.charAt(i) == '$') {
						service.receivedMessage = service.receivedMessage.substring(0, i);
						break;
					}
				}
				
				if (service.listener != null) service.listener.onMessage(service.receivedMessage);
				Log.i("YoBTService", "Read Mesg : " + service.receivedMessage);

				service.receivedMessage = null;
			} catch (IOException e) {
				Log.w("YoBTService", "disconnected. THIS IS LIKELY TO HAPPEN", e);

				Log.e("YoBTService", "connection LOST");
				// stop cancels this thread's socket and resets the state to NONE before the
				// listener hears of the loss.
				service.stop();

				if (service.listener != null) {
					service.listener.onConnectionLost();
				}
				
				break;
			}
		}
	}

	/**
	 * Write to the connected OutStream.
	 * 
	 * @param buffer
	 *            The bytes to write
	 */
	public final void write(byte[] buffer) 
	{
		try {
			// Runs on the caller's thread; BluetoothService.write calls this outside the service
			// lock, and a failure is only logged.
			outputStream.write(buffer);
		} catch (IOException e) {
			Log.e("YoBTService", "Exception during write", e);
		}
	}

	public final void cancel() 
	{
		try {
			Log.i("YoBTService", "stop transmission thread");
			
			socket.close();
		} catch (IOException e) {
			Log.e("YoBTService", "close() of connect socket failed", e);
		}
	}
}
