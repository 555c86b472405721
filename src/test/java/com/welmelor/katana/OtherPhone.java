package com.welmelor.katana;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The other phone of a Bluetooth duel, over Robolectric's socket: it answers the game's WT with its
 * own profile and the same wait, and the game's OT with its own push score. As the host it sends
 * the first WT.
 */
final class OtherPhone extends Thread {
	static final String PROFILE = "對岸劍客@幸會@好險@下次再來@居合@5@4";
	final BluetoothSocket socket;
	private final InputStream fromGame;
	private final OutputStream toGame;
	private final boolean host;
	private final int score;
	volatile String lastReceived = "";

	/** The socket is the game's: what the game writes arrives here, what this writes it reads. */
	OtherPhone(BluetoothSocket socket, boolean host, int score) {
		super("OtherPhone");
		setDaemon(true);
		this.socket = socket;
		this.fromGame = shadowOf(socket).getOutputStreamSink();
		this.toGame = shadowOf(socket).getInputStreamFeeder();
		this.host = host;
		this.score = score;
	}

	@Override
	public void run() {
		try {
			if (host) send("WT#2.5@" + PROFILE);
			byte[] buffer = new byte[256];
			int n;
			while ((n = fromGame.read(buffer)) > 0) {
				String message = new String(buffer, 0, n, "UTF-8");
				lastReceived = message;
				if (message.startsWith("WT#") && !host) {
					send(message.substring(0, message.indexOf('@')) + "@" + PROFILE);
				} else if (message.startsWith("OT#")) {
					send("OT#" + score);
				}
			}
		} catch (IOException e) {
			// the connection ended
		}
	}

	private void send(String message) throws IOException {
		// One message a write, as the game reads one a read.
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			return;
		}
		toGame.write(message.getBytes("UTF-8"));
		toGame.flush();
	}
}
