/*
 * Reads length-prefixed UTF strings from a MatchClient's socket on a thread it starts itself. Each
 * string goes to the listener, and each "k" is answered with "k". A read error ends the loop and
 * disconnects the client.
 */
package unnamed;

import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;

final class ClientReadThread extends Thread
{
	private MatchClient client;
	
	private DataInputStream input = null;
	private boolean running;
	
	public ClientReadThread(final MatchClient client) 
	{
		super();
		this.running = true;
		this.client = client;
		
		try {
			input = new DataInputStream(client.socket.getInputStream());
		} catch (IOException e) {
			Log.e("Client", "Error getting input stream: " + e);
			client.disconnect();
			// If the stream cannot be obtained, the thread is never started.
			return;
		}
		
		this.start();
	}

	public final void close()
	{
		try {
			running = false;
			if (input != null) input.close();
		} catch (IOException e) {
			Log.e("Client", "Error closing input stream: " + e);
		}
	}

	@Override
	public final void run()
	{
		while (running) {
			try {
				
				// readUTF blocks until a whole string arrives; close shuts the stream, which makes
				// this throw and run the error branch below.
				String message = input.readUTF();
				client.listener.onMessage(message);
				if (message.equals("k")) {
					client.send("k");
				}

			} catch (IOException ex) {
				Log.e("Client", "Listening error: " + ex.getMessage());
				running = false;
				client.disconnect();
			}
		}
	}
}
