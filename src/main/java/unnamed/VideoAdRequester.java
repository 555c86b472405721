/*
 * Builds an ad request URL from the app, device, profile and location data held by AdHubManager,
 * fetches it over HTTPS and passes a 200 body to VastParser to fill the session. Error statuses
 * become TaggedException, with the code and message read from an XML error body when possible.
 * sendTracking issues a default GET to a tracking URL with the user agent saved by the last
 * requestAd and fails on any non-200. Both use 7-second timeouts and disconnect in finally.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public final class VideoAdRequester {
	/**
	 * Static and shared. requestAd overwrites it on every call and sendTracking reuses it, so
	 * tracking before any requestAd sends the initial value.
	 */
	private static String userAgent = "";

    /**
     * Returns 1 only after a 200 response has been parsed into the session. Other statuses throw
     * TaggedException. The connection is disconnected on every path.
     */
    protected static int requestAd(int adType, AdSession session, AdHubManager hubManager) throws IOException, ParserConfigurationException, SAXException, TaggedException {
        HttpURLConnection conn = null;
        userAgent = hubManager.userAgent;
        try {
            // Every parameter value goes through urlEncodeSafe. The first parameter follows '?'
            // and the rest are joined with '&'.
            StringBuilder sb = new StringBuilder("https://ad.samsungadhub.com/api/android/1.0/request");

            sb.append("?id=" + AdUtils.urlEncodeSafe(hubManager.packageName));

            // Types 16 and 17 send the hub key as s; every other type sends the session's ad type
            // label.
            switch (adType) {
                case 16:
                case 17:
                    sb.append("&s=" + AdUtils.urlEncodeSafe(hubManager.getHubKey()));
                    break;
                default:
                    sb.append("&s=" + AdUtils.urlEncodeSafe(session.getAdType().getLabel()));
            }

            sb.append("&dt=" + AdUtils.urlEncodeSafe("01"));
            sb.append("&did=" + AdUtils.urlEncodeSafe(hubManager.deviceKey));
            sb.append("&pv=" + AdUtils.urlEncodeSafe(hubManager.osVersion));
            sb.append("&sdk=" + AdUtils.urlEncodeSafe("adhub_v2.5.3"));
            sb.append("&pt=" + AdUtils.urlEncodeSafe("02"));

            // ts is the current wall-clock time in epoch milliseconds.
            sb.append("&ts=" + AdUtils.urlEncodeSafe(Long.toString(Calendar.getInstance().getTimeInMillis())));
            // tz falls back to "-" when deviceInfo.type is null.
            sb.append("&tz=" + AdUtils.urlEncodeSafe(hubManager.deviceInfo.type == null ? "-" : hubManager.deviceInfo.type));
            sb.append("&coc=" + AdUtils.urlEncodeSafe(hubManager.deviceInfo.url));
            sb.append("&lnc=" + AdUtils.urlEncodeSafe(hubManager.deviceInfo.format));

            // The placeholder manufacturer "unknown" and the model "google_sdk" are sent as "-",
            // compared case-insensitively.
            sb.append("&mf=" + AdUtils.urlEncodeSafe(Build.MANUFACTURER.equalsIgnoreCase("unknown") ? "-" : Build.MANUFACTURER));
            sb.append("&md=" + AdUtils.urlEncodeSafe(Build.MODEL.equalsIgnoreCase("google_sdk") ? "-" : Build.MODEL));
            
            String hubKey = hubManager.getHubKey();

            // Optional parameters from here on are appended only when non-null and non-empty, so
            // missing data leaves the key out instead of sending an empty value.
            if (hubKey != null && !"".equals(hubKey)) {
                sb.append("&scr=" + AdUtils.urlEncodeSafe(hubKey));
            }

            String mcc = hubManager.deviceInfo.userAgent;

            if (mcc != null && !"".equalsIgnoreCase(mcc)) {
                sb.append("&mcc=" + AdUtils.urlEncodeSafe(mcc));
            }

            String mnc = hubManager.deviceInfo.hostName;

            if (mnc != null && !"".equalsIgnoreCase(mnc)) {
                sb.append("&mnc=" + AdUtils.urlEncodeSafe(mnc));
            }

            if (hubManager.listener != null) {
            	CommaList listener = hubManager.listener;
                String gender = listener.type;
                
                if (gender != null && !"".equals(gender)) {
                    sb.append("&gender=" + AdUtils.urlEncodeSafe(gender));
                }
            
                // -1 marks an unset age and is omitted; any other value, including 0, is sent.
                int age = listener.position;

                if (age != -1) {
                    sb.append("&age=" + AdUtils.urlEncodeSafe(Integer.toString(age)));
                }
                
                String interests = listener.toCommaString();
                
                if (interests != null && !"".equals(interests)) {
                    sb.append("&interests=" + AdUtils.urlEncodeSafe(interests));
                }
            }
            
            String position = hubManager.getLocationString();

            if (position != null && !"".equals(position)) {
                sb.append("&gps=" + AdUtils.urlEncodeSafe(position));
            }

            String geoc = hubManager.getAddress();

            if (geoc != null && !"".equals(geoc)) {
                sb.append("&geoc=" + AdUtils.urlEncodeSafe(geoc));
            }
            
            // Builds whose PRODUCT is google_sdk, the SDK emulator, are marked with lt=test.
            if ("google_sdk".equalsIgnoreCase(Build.PRODUCT)) {
            	sb.append("&lt=" + AdUtils.urlEncodeSafe("test"));
            }

            String urlInitial = sb.toString();

            URL u = new URL(urlInitial);
            conn = (HttpURLConnection) u.openConnection();
            // A null connection is reported as TaggedException instead of failing at the next
            // call.
            if (conn == null) {
                throw new TaggedException(null, "conntection failed");
            }

            // Connecting and reading each time out after 7000 ms, which bounds how long
            // getResponseCode below can block.
            conn.setConnectTimeout(7000);
            conn.setReadTimeout(7000);
            conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setRequestProperty("User-Agent", userAgent);
            
            // getResponseCode sends the request. HttpURLConnection returns -1 when no status can
            // be read, and case -1 below turns that into an unreachable-network error.
            int httpResponse = conn.getResponseCode();

            switch (httpResponse) {
                case 200:
                    InputStream isVast = conn.getInputStream();
                    // The stream is read before the finally block disconnects, so parse must
                    // finish consuming it here.
                    VastParser.parse(isVast, session);
                    return 1;
                case 400:
                case 401:
                case 404:
                case 500:
                    // For 400, 401, 404 and 500, the error body is parsed as XML, and the first
                    // code and message elements become the exception's tag and text. A parse
                    // failure or a missing or empty element throws a generic message instead, such
                    // as "Http response: 404 error".
                    String errcode = null;
                    String errmsg = null;
                    InputStream isError = conn.getErrorStream();

                    try {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        // refuse external entities where the parser supports it
                        try {
                            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        } catch (ParserConfigurationException ignored) {
                        }
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        Document doc = db.parse(isError);

                        errcode = doc.getElementsByTagName("code").item(0).getFirstChild().getNodeValue();
                        errmsg = doc.getElementsByTagName("message").item(0).getFirstChild().getNodeValue();
                    } catch (Exception e) {
                        throw new TaggedException(null, "Http response: " + Integer.toString(httpResponse) + " error");
                    }

                    throw new TaggedException(errcode, errmsg);
                case -1:
                    throw new TaggedException(null, "network is unreachable");
                default:
                    // Any other status, such as 302 or 503, puts the status into the tag and uses
                    // the server's reason phrase as the message.
                    throw new TaggedException("Http response code: " + httpResponse, conn.getResponseMessage());
            }
        } finally {
            // Runs after a return or any exception, including a TaggedException from the switch,
            // once a connection exists.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Returns 1 on a 200 and throws TaggedException with the status otherwise; no body is read. An
     * IOException from openConnection or getResponseCode propagates to the caller.
     */
    public static int sendTracking(String url) throws IOException, TaggedException {
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();

            if (conn == null) {
                throw new TaggedException(null, "conntection failed");
            }
            
            conn.setRequestProperty("User-Agent", userAgent);
            conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setConnectTimeout(7000);
            conn.setReadTimeout(7000);
            int httpResponse = conn.getResponseCode();

            if (httpResponse != 200) {
                throw new TaggedException("Tracking Response Code: " + Integer.toString(httpResponse), conn.getResponseMessage());
            }

            return 1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
