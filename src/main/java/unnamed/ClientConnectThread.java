/*
 * Opens a TCP connection for a MatchClient on its own thread, first arming a ClientConnectTimer so
 * that a slow connect reports onFailed after client.timeout. On success it fills in the client's
 * socket, output stream and reader, marks the client connected, cancels the timer and calls
 * onConnected. On an I/O failure it sends "e1" to onMessage, then calls onDisconnected, then
 * disconnects.
 */
package unnamed;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

final class ClientConnectThread extends Thread 
{
	MatchClient client;

	ClientConnectThread(final MatchClient client) {
		super();
		this.client = client;
	}
	
	@Override
	public final void run() {
		String host = client.host;
		int port = client.port;
		
		Log.e("Client", "Establishing connection. Please wait ...");
		
		try {
			client.connectTimer = new ClientConnectTimer(this, client.timeout, false);
			client.connectTimer.schedule();
			
			client.connecting = true;
			client.socket = new Socket(host, port);                      
			client.output = new DataOutputStream(client.socket.getOutputStream());
			Log.e("Client", "Connected: " + client.socket);

			// The ClientReadThread constructor starts the thread, so messages can arrive before
			// connected is set on the next line.
			client.reader = new ClientReadThread(client);
			client.connected = true;
			
			client.connectTimer.cancel(true);
			client.listener.onConnected();
		} catch (UnknownHostException e1) {
			Log.e("Client", "Host unknown: " + e1.getMessage());
			client.listener.onMessage("e1");
			client.listener.onDisconnected();
			client.disconnect();
		} catch (IOException e1) {
			Log.e("Client", "Unexpected exception: " + e1.getMessage());
			client.listener.onMessage("e1");
			client.listener.onDisconnected();
			client.disconnect();
		}	
	}

}
