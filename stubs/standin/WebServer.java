// Stand-in for the game's web servers on port 80: the wallet's HTTP access point, the weekly ranking
// page built from the scores the match server stand-in was sent, and the ad server: a banner made
// from the request, its video and its tracking pings; AdHubServer's and
// RichAdServer's answers; AdHubServer's ad request is served over HTTPS on port 443, with a
// certificate for the ad host that the JDK's keytool makes at start and that this JVM is told to
// trust. Every request is recorded.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Serves loopback HTTP on port 80 and HTTPS on 443 from one start call, which registers every
 * context before either server starts. Each reply goes through the four-argument reply, which
 * records the Host header plus the URI, so requests() lists every answered request. A body of zero
 * bytes is sent with length -1, which means no body. The wallet path rebuilds the socket request
 * format and answers through WalletServer.answer directly. The banner's fields come only from the
 * query and the Host header, with a fixed 320x50 size, and /track always answers "ok".
 */
public final class WebServer {
	private static final List<String> REQUESTS = new CopyOnWriteArrayList<String>();
	private static HttpServer server;
	private static HttpsServer secure;

	public static synchronized void start() throws IOException {
		if (server != null) return;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/php/YoWalletAccessPoint.php", exchange -> {
			Map<String, String> form = form(exchange.getRequestBody());
			String request = "o:" + form.get("o") + "!a:" + form.get("a") + (form.containsKey("c") ? "!c:" + form.get("c") : "");
			reply(exchange, WalletServer.answer(request));
		});
		server.createContext("/game/katana/timeRank.html", exchange -> reply(exchange, MatchServer.ranking()));
		server.createContext("/banner", exchange -> {
			String id = exchange.getRequestURI().getQuery().replaceFirst("^id=", "");
			String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
			reply(exchange, "id=" + id + "\ntitle=Hodo " + id + "\nvideo=" + host + "video/" + id + ".mp4\nwidth=320\nheight=50\nlink="
				+ host + "page/" + id + "\n");
		});
		server.createContext("/video/", exchange -> reply(exchange, Files.readAllBytes(Paths.get("stubs/standin/ad.mp4")), "video/mp4"));
		server.createContext("/track", exchange -> reply(exchange, "ok"));
		secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
		AdHubServer.register(server, secure);
		RichAdServer.register(server);
		server.start();
		secure.start();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		if (secure != null) secure.stop(0);
		server = null;
		secure = null;
	}

	/** A key and certificate for the ad host, made by keytool; HTTPS connections of this JVM trust it. */
	private static SSLContext tls() throws IOException {
		char[] password = "standin".toCharArray();
		File folder = Files.createTempDirectory("standin").toFile();
		File store = new File(folder, "tls.p12");
		folder.deleteOnExit();
		store.deleteOnExit();
		try {
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(),
				"-storepass", "standin", "-alias", "ad", "-keyalg", "RSA", "-dname", "CN=ad.samsungadhub.com",
				"-ext", "SAN=dns:ad.samsungadhub.com").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
				.start().waitFor();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			FileInputStream in = new FileInputStream(store);
			keys.load(in, password);
			in.close();
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, password);
			TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagers.init(keys);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
			return context;
		} catch (GeneralSecurityException | InterruptedException e) {
			throw new IOException(e);
		}
	}

	static Map<String, String> form(InputStream body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		body.transferTo(bytes);
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return fields;
	}

	/** The requests served so far: host and path with query. */
	public static List<String> requests() {
		return new ArrayList<String>(REQUESTS);
	}

	static Map<String, String> query(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		return form(new java.io.ByteArrayInputStream((query == null ? "" : query).getBytes("UTF-8")));
	}

	private static void reply(HttpExchange exchange, String text) throws IOException {
		reply(exchange, 200, text);
	}

	static void reply(HttpExchange exchange, int status, String text) throws IOException {
		reply(exchange, status, text.getBytes("UTF-8"), "text/html; charset=utf-8");
	}

	static void reply(HttpExchange exchange, byte[] body, String type) throws IOException {
		reply(exchange, 200, body, type);
	}

	private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		REQUESTS.add(exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI());
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
