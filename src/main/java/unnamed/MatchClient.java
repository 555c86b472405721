/*
 * Holds one socket connection to a match server. The constructor starts a ClientConnectThread
 * handed this client. send writes UTF strings through output only while connected is true.
 * disconnect clears both flags, closes output, socket and reader, and nulls them.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public final class MatchClient 
{
	int port;
	String host;
	
	Socket socket;
	
	DataOutputStream output;
	ClientReadThread reader;

	boolean connected;
	boolean connecting;

	ClientListener listener;
	float timeout;
	TimedTask connectTimer;
	
	public MatchClient(int port, ClientListener listener) {
		this("server.example", port, listener);
	}
	
	private MatchClient(String host, int port, ClientListener listener) {
		this.socket = null;
		
		this.output = null;
		this.reader = null;
		
		this.connected = false;
		this.connecting = false;
		
		this.timeout = 10.0f;
		
		this.host = host;
		this.port = port;
		this.listener = listener;
		
		// connecting was set false a few lines above, so this check always passes and every
		// construction starts a connect thread.
		if (connecting == false) {
			new ClientConnectThread(this).start();
		}
	}
	
	public final void disconnect() {
		connected = false;
		connecting = false;
		
		try {
			if (output != null) {
				output.close();
				output = null;
			}
			
			if (socket != null) {
				socket.close();
				socket = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (reader != null) {
			reader.close();
			reader = null;
		}
	}
	
	public final void send(String message) {
		if (connected == false) 
			return;
		
		try {
			output.writeUTF(message);
			output.flush();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed write tears the whole connection down, so later sends return early until
			// connected is true again.
			disconnect();
		}
	}
}
