// Stand-in for the Samsung AdHub ad server, served by WebServer on port 80 and, for the ad request,
// on port 443 over HTTPS (ad.samsungadhub.com resolves to this machine): the banner request is
// answered with an ad document made from the request, the inventory id naming the kind (text,
// richtext, image, carousel, html, interstitial, video; any other id has no ad), the size from its
// s parameter. A video ad request (it carries the screen, scr) gets a VAST document: a linear ad
// for "video" (no skip offset) and "vast" (skippable after half its duration), a non-linear
// overlay for "overlay", a VAST without an ad for "invalid". Creatives, impression, click and
// tracking pings are answered too.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class AdHubServer {
	private static final String HOST = "http://ad.samsungadhub.com";
	/** Kind: ad type, click action, where the click leads. */
	private static final Map<String, String[]> KINDS = new HashMap<String, String[]>();
	static {
		KINDS.put("text", new String[] {"1", "1", HOST + "/landing/text"});
		KINDS.put("richtext", new String[] {"6", "1", HOST + "/landing/richtext"});
		KINDS.put("image", new String[] {"2", "2", "tel:0212345678"});
		KINDS.put("carousel", new String[] {"7", "3", "samsungapps://ProductDetail/com.example.game"});
		KINDS.put("html", new String[] {"91", "1", HOST + "/landing/html"});
		KINDS.put("interstitial", new String[] {"2", "5", HOST + "/landing/interstitial"});
		KINDS.put("video", new String[] {"8", "8", "video"});
	}

	private static void vast(HttpExchange exchange, String id) throws IOException {
		String ad;
		if (id.equals("video") || id.equals("vast")) {
			StringBuilder events = new StringBuilder();
			for (String e : new String[] {"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"})
				events.append("<Tracking event=\"").append(e).append("\">").append(HOST).append("/track?id=").append(id)
					.append("&amp;e=").append(e).append("</Tracking>");
			ad = "<Linear" + (id.equals("vast") ? " skipoffset=\"50%\"" : "") + "><Duration>00:00:10.000</Duration><TrackingEvents>" + events
				+ "</TrackingEvents><MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"320\" height=\"240\">"
				+ HOST + "/video/ad-" + id + ".mp4</MediaFile></MediaFiles></Linear>";
		} else if (id.equals("overlay")) {
			ad = "<NonLinearAds><NonLinear minSuggestedDuration=\"00:00:08\"><StaticResource>" + HOST
				+ "/creative/320x50-2.png</StaticResource><NonLinearClickThrough>" + HOST
				+ "/landing/overlay</NonLinearClickThrough></NonLinear></NonLinearAds>";
		} else if (id.equals("invalid")) {
			WebServer.reply(exchange, 200, "<VAST version=\"2.0\"></VAST>");
			return;
		} else {
			WebServer.reply(exchange, 400, "<error><code>E101</code><message>no video ad for " + id + "</message></error>");
			return;
		}
		WebServer.reply(exchange, 200, "<VAST version=\"2.0\"><Ad id=\"" + id + "\"><InLine><AdSystem>AdHub stand-in</AdSystem><AdTitle>" + id
			+ "</AdTitle><Impression>" + HOST + "/imp?id=" + id + "&amp;video=1</Impression><Creatives><Creative>" + ad
			+ "</Creative></Creatives></InLine></Ad></VAST>");
	}

	static void register(HttpServer server, HttpServer secure) {
		secure.createContext("/api/android/1.0/request", exchange -> {
			Map<String, String> query = WebServer.query(exchange);
			String id = query.get("id");
			if (query.containsKey("scr")) {
				vast(exchange, id);
				return;
			}
			String[] kind = KINDS.get(id);
			if (kind == null) {
				WebServer.reply(exchange, 400, "<error><code>E101</code><message>no ad for " + id + "</message></error>");
				return;
			}
			String[] size = query.get("s").split("x");
			StringBuilder ad = new StringBuilder("<ad><adType>").append(kind[0]).append("</adType><cid>").append(id)
				.append("</cid><refreshRate>30</refreshRate><width>").append(size[0]).append("</width><height>").append(size[1])
				.append("</height><impUrl>").append(HOST).append("/imp?id=").append(id).append("</impUrl><rdUrl>").append(HOST)
				.append("/click?id=").append(id).append("&amp;to=</rdUrl><clickUrl>").append(id).append("</clickUrl><adAction>")
				.append(kind[1]).append("</adAction>");
			String creative = HOST + "/creative/" + query.get("s");
			if (kind[0].equals("1") || kind[0].equals("6"))
				ad.append("<adText>").append(id).append(" ad from the AdHub stand-in</adText><bgColor>#ff203060,#ffffffff</bgColor>");
			if (kind[0].equals("6")) ad.append("<adSubText>second line of the ad</adSubText>");
			if (kind[0].equals("91")) ad.append("<creativeUrl>").append(HOST).append("/creative/page.html</creativeUrl>");
			else if (!kind[0].equals("1")) ad.append("<creativeUrl>").append(creative).append("-1.png</creativeUrl>");
			if (kind[0].equals("7"))
				ad.append("<subCreativeUrl>").append(creative).append("-2.png</subCreativeUrl><subCreativeUrl>").append(creative)
					.append("-3.png</subCreativeUrl>");
			WebServer.reply(exchange, 200, ad.append("</ad>").toString());
		});
		server.createContext("/creative/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring("/creative/".length());
			if (name.equals("page.html")) {
				WebServer.reply(exchange, 200, "<html><script>function clkimp(id){new Image().src='/imp?click='+id;}</script>"
					+ "<body><a href='" + HOST + "/landing/html'>HTML ad from the AdHub stand-in</a></body></html>");
				return;
			}
			// WxH-N.png: a plain image of that size, one colour for each N.
			String[] parts = name.replace(".png", "").split("[x-]");
			BufferedImage image = new BufferedImage(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), BufferedImage.TYPE_INT_RGB);
			Color[] colours = {Color.ORANGE, Color.CYAN, Color.MAGENTA};
			java.awt.Graphics g = image.getGraphics();
			g.setColor(colours[(Integer.parseInt(parts[2]) - 1) % colours.length]);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			WebServer.reply(exchange, png.toByteArray(), "image/png");
		});
		server.createContext("/imp", exchange -> WebServer.reply(exchange, 200, "ok"));
		server.createContext("/landing/", exchange -> WebServer.reply(exchange, 200, "<html>landing page</html>"));
		// The click: redirected to where the ad leads.
		server.createContext("/click", exchange -> {
			String[] kind = KINDS.get(WebServer.query(exchange).get("id"));
			exchange.getResponseHeaders().set("Location", kind[2]);
			WebServer.reply(exchange, 302, "");
		});
	}
}
