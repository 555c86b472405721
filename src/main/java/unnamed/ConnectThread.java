/*
 * Opens a TCP connection on a background thread and stores the socket, the output stream and a
 * receiver thread in the shared SocketClient fields. It then writes the request text as one UTF
 * string and flushes it. If the connection cannot be opened, "e1" is reported to the listener and
 * the client is closed.
 */
package unnamed;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

final class ConnectThread extends Thread {

	private SocketClient client;
	private final String host;
	private final int port;
	private final OutgoingMessage request;
	private final MessageListener listener;
	
	ConnectThread(SocketClient client, String host, int port, MessageListener ml, OutgoingMessage com) {
		this.client = client;
		this.host = host;
		this.port = port;
		this.listener = ml;
		this.request = com;
	}

	@Override
	public final void run() {
		Log.e("Client", "Establishing connection. Please wait ...");
		try {
			client.socket = new Socket(host, port);
			client.output = new DataOutputStream(client.socket.getOutputStream());
			Log.e("Client", "Connected: " + client.socket);
			// The ReceiveThread constructor starts that thread, so it is already waiting for the
			// reply before the request is written; the reply goes to the same listener.
			client.receiver = new ReceiveThread(client, client, client.socket, listener);
			client.connected = true;
			// then send
			String text = request.text;
			if (client.connected) {
				try {
					// If the send fails, the client is closed but the listener gets no result.
					client.output.writeUTF(text);
					client.output.flush();
				} catch (IOException sendError) {
					sendError.printStackTrace();
					client.close();
				}
			}
		} catch (UnknownHostException uhe) { // Host unknown
			Log.e("Client", "Host unknown: " + uhe.getMessage());
			listener.onResult("e1");
			client.close();
			
		} catch (IOException ioe) { // Other unexpected IOException
			Log.e("Client", "Unexpected exception: " + ioe.getMessage());
			listener.onResult("e1");
			client.close();

		}
	}
}
