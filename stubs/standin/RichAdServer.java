// Stand-in for the ORMMA and KuAD ad servers, served by WebServer on port 80 (ad.ormma.example and
// ad.kuad.example resolve to this machine): the ORMMA ad page with its links, the expanded page,
// and the KuAD register XML made from the banner's info query (the app id "none" gets no page).
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.util.Map;

final class RichAdServer {
	static void register(HttpServer server) {
		server.createContext("/ormma/", exchange -> WebServer.reply(exchange, 200,
			"<html><body>ORMMA ad from the stand-in <a href='tel:0212345678'>call</a> <a href='mailto:ads@example.com'>mail</a>"
				+ " <a href='http://ad.ormma.example/ormma/more.html'>more</a></body></html>"));
		server.createContext("/register", exchange -> {
			String info = WebServer.query(exchange).get("info");
			Map<String, String> fields = WebServer.form(new ByteArrayInputStream(info.getBytes("UTF-8")));
			StringBuilder xml = new StringBuilder("<Register>");
			if (!"none".equals(fields.get("apid")))
				xml.append("<URL url=\"http://ad.kuad.example/ad/").append(fields.get("apid")).append(".html\"/>");
			xml.append("<DID did=\"KU").append(Math.abs((fields.get("uuid") + fields.get("mod")).hashCode()))
				.append("\"/><Retry retry=\"30\"/><Crazy crazy=\"0\"/></Register>");
			WebServer.reply(exchange, 200, xml.toString());
		});
		server.createContext("/ad/", exchange -> WebServer.reply(exchange, 200, "<html><body>KuAD ad from the stand-in</body></html>"));
	}
}
