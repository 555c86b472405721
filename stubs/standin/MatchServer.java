// Stand-in for the game's match server: TCP 4031, writeUTF frames both ways. It counts who is online,
// pairs a queued player with another one or, after a short wait, with a server-side opponent,
// relays the duel's scores, ranks the scores it is sent, forwards challenges and keeps
// connections alive.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MatchServer {
	/** The server-side opponent, in the profile form the game sends: name@greet@win@lose@skill@title@character. */
	public static final String HOUSE = "道場師範@來吧!@還差得遠呢@好刀法@燕返@9@3";
	/** Seconds a queued player waits for another before the server-side opponent comes. */
	static final int HOUSE_DELAY = 3;

	private static final List<Player> PLAYERS = new CopyOnWriteArrayList<Player>();
	/** Best score by name, with the title index. */
	private static final Map<String, int[]> SCORES = new HashMap<String, int[]>();
	private static final Random RANDOM = new Random();
	private static ScheduledExecutorService timer;
	private static ServerSocket server;
	private static Player queued;

	private static final class Player {
		final DataOutputStream out;
		String profile;
		boolean waiting;
		Player rival;
		boolean againstHouse;

		Player(Socket socket) throws IOException {
			out = new DataOutputStream(socket.getOutputStream());
		}

		synchronized void send(String message) {
			try {
				out.writeUTF(message);
				out.flush();
			} catch (IOException e) {
				// gone: its reader drops it
			}
		}
	}

	public static synchronized void start() throws IOException {
		if (server != null) return;
		server = new ServerSocket(4031, 50, InetAddress.getLoopbackAddress());
		timer = Executors.newSingleThreadScheduledExecutor();
		timer.scheduleAtFixedRate(() -> {
			for (Player p : PLAYERS) p.send("k");
		}, 15, 15, TimeUnit.SECONDS);
		final ServerSocket listening = server;
		new Thread("MatchServer") {
			@Override
			public void run() {
				while (!listening.isClosed()) {
					try {
						final Socket socket = listening.accept();
						new Thread(() -> serve(socket), "MatchServer client").start();
					} catch (IOException e) {
						// stopped
					}
				}
			}
		}.start();
	}

	public static synchronized void stop() throws IOException {
		if (server == null) return;
		server.close();
		timer.shutdownNow();
		server = null;
	}

	private static void serve(Socket socket) {
		Player player = null;
		try (Socket s = socket) {
			player = new Player(s);
			PLAYERS.add(player);
			DataInputStream in = new DataInputStream(s.getInputStream());
			while (true) handle(player, in.readUTF());
		} catch (IOException e) {
			// the player left
		} finally {
			if (player != null) leave(player);
		}
	}

	private static synchronized void leave(Player player) {
		PLAYERS.remove(player);
		if (queued == player) queued = null;
	}

	private static synchronized void handle(final Player player, String message) {
		String[] parts = message.split("#", 2);
		String payload = parts.length > 1 ? parts[1] : "";
		switch (parts[0]) {
		case "PI":
			player.profile = payload;
			player.send("RD");
			break;
		case "GO":
			player.send("GO#" + PLAYERS.size());
			break;
		case "WA":
			queue(player);
			break;
		case "MT":
			if (player.againstHouse) player.send("OT#" + (1000 + RANDOM.nextInt(1501)));
			else if (player.rival != null) player.rival.send("OT#" + payload);
			break;
		case "UP":
			String[] up = payload.split("@");
			player.send("MR#" + up[0] + "@" + record(player, Integer.parseInt(up[up.length - 1])));
			break;
		case "CH":
			// A waiting player challenges those who play on their own.
			for (Player p : PLAYERS) {
				if (p != player && !p.waiting && p.rival == null && !p.againstHouse && p.profile != null) p.send("CH");
			}
			break;
		default:
			break;
		}
	}

	private static void queue(final Player player) {
		player.rival = null;
		player.againstHouse = false;
		if (queued != null && queued != player) {
			Player other = queued;
			queued = null;
			other.waiting = player.waiting = false;
			other.rival = player;
			player.rival = other;
			String wait = drawWait();
			other.send("WT#" + wait + "@" + player.profile);
			player.send("WT#" + wait + "@" + other.profile);
			return;
		}
		queued = player;
		player.waiting = true;
		timer.schedule(() -> {
			synchronized (MatchServer.class) {
				if (queued != player) return;
				queued = null;
				player.waiting = false;
				player.againstHouse = true;
				player.send("WT#" + drawWait() + "@" + HOUSE);
			}
		}, HOUSE_DELAY, TimeUnit.SECONDS);
	}

	/** The same draw wait for both players, 1.5 to 4 seconds. */
	private static String drawWait() {
		return String.format(java.util.Locale.ROOT, "%.2f", 1.5 + RANDOM.nextDouble() * 2.5);
	}

	/** Keeps the player's best score and gives its rank, 1 for the best. */
	private static int record(Player player, int score) {
		String[] profile = (player.profile == null ? "" : player.profile).split("@");
		String name = profile[0];
		int title = profile.length > 5 ? Integer.parseInt(profile[5]) : 0;
		int[] best = SCORES.get(name);
		if (best == null || score > best[1]) SCORES.put(name, new int[] { title, score });
		int rank = 1;
		for (int[] other : SCORES.values()) if (other[1] > SCORES.get(name)[1]) rank++;
		return rank;
	}

	/** The ranking page: "#" then title!name!score records joined by "#", best first. */
	static synchronized String ranking() {
		List<Map.Entry<String, int[]>> entries = new ArrayList<Map.Entry<String, int[]>>(SCORES.entrySet());
		entries.sort((a, b) -> b.getValue()[1] - a.getValue()[1]);
		StringBuilder page = new StringBuilder();
		for (Map.Entry<String, int[]> e : entries) {
			page.append('#').append(e.getValue()[0]).append('!').append(e.getKey()).append('!').append(e.getValue()[1]);
		}
		return page.length() == 0 ? "#" : page.toString();
	}
}
