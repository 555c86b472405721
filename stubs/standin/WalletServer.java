// Stand-in for the wallet (purchase) service: TCP 4000, one writeUTF request and one writeUTF reply
// a connection. It answers unpaid: an account has no balance and a purchase is refused, unless a
// test's own call has given the account a balance.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public final class WalletServer {
	private static final Map<String, Integer> BALANCES = new HashMap<String, Integer>();
	private static ServerSocket server;

	public static synchronized void start() throws IOException {
		if (server != null) return;
		server = new ServerSocket(4000, 50, InetAddress.getLoopbackAddress());
		final ServerSocket listening = server;
		new Thread("WalletServer") {
			@Override
			public void run() {
				while (!listening.isClosed()) {
					try (Socket client = listening.accept()) {
						String request = new DataInputStream(client.getInputStream()).readUTF();
						DataOutputStream out = new DataOutputStream(client.getOutputStream());
						out.writeUTF(answer(request));
						out.flush();
					} catch (IOException e) {
						// the client left, or the server was stopped
					}
				}
			}
		}.start();
	}

	public static synchronized void stop() throws IOException {
		if (server != null) server.close();
		server = null;
	}

	/** A test's own call: the account's balance. */
	public static synchronized void setBalance(String account, int balance) {
		BALANCES.put(account, balance);
	}

	/**
	 * "o:GY!a:ACCOUNT" gives the balance; "o:RY!a:ACCOUNT!c:AMOUNT" spends the amount and gives the
	 * new balance. An account with no balance, a short balance or any other request gives false.
	 */
	static synchronized String answer(String request) {
		Map<String, String> fields = new HashMap<String, String>();
		for (String field : request.split("!")) {
			int colon = field.indexOf(':');
			if (colon > 0) fields.put(field.substring(0, colon), field.substring(colon + 1));
		}
		String account = fields.get("a");
		Integer balance = BALANCES.get(account);
		if (balance == null) return "false";
		if ("GY".equals(fields.get("o"))) return balance.toString();
		if ("RY".equals(fields.get("o"))) {
			int amount;
			try {
				amount = Integer.parseInt(fields.get("c"));
			} catch (NumberFormatException e) {
				return "false";
			}
			if (amount > 0 && amount <= balance) {
				BALANCES.put(account, balance - amount);
				return Integer.toString(balance - amount);
			}
		}
		return "false";
	}
}
