package unnamed;

import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

final class ReceiveThread extends Thread {

	// The ReceiveThread reads a single message from the server, passes it
	// to the listener and then closes the client.

	private Socket socket = null; // Socket reference
	private SocketClient owner = null; // Client reference
	private DataInputStream input = null; // Input stream reference
	private MessageListener listener;

	/**
	 * Calls start() itself, so callers must not start it again. If the input stream cannot be
	 * opened, the client is closed and the thread does not start.
	 */
	public ReceiveThread(SocketClient client, SocketClient c, Socket s, MessageListener listener) {
		// Upon creating the ReceiveThread, get the socket and client references,
		// get the data input stream, and start the ReceiveThread
		this.owner = c;
		socket = s;
		this.listener = listener;
		try {
			input = new DataInputStream(socket.getInputStream());
		} catch (IOException ioe) {
			Log.e("Client", "Error getting input stream: " + ioe);
			owner.close();
			return;
		}
		start();
	}

	public final void closeInput() {
		try {
			if (input != null)
				input.close();
		} catch (IOException ioe) {
			Log.e("Client", "Error closing input stream: " + ioe);
		}
	}

	@Override
	public final void run() {
		// Waits for a message and passes it to the listener
		try {
			// Reads exactly one length-prefixed UTF string. On error, close runs here and again in
			// finally, so close must tolerate repeat calls.
			listener.onResult(input.readUTF());
		} catch (IOException ioe) {
			Log.e("Client", "Listening error: " + ioe.getMessage());
			owner.close();
			return;
		} finally {
			owner.close();
		}
	}
}
