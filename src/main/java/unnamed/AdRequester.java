/*
 * Performs the blocking HTTP work: fetching an ad, resolving a click through redirects, and firing
 * tracking URLs, all routed through dispatchRequest by a numeric request type. fetchAd builds a
 * query string from the manager's device, targeting and location data, and lets AdUtils parse a
 * successful reply into the passed AdConfig. The click and tracking paths later read that
 * AdConfig. The enabled flag, toggled through the ConnectionControl from getControl, lets another
 * caller cancel a fetch before it connects or before its reply is parsed. Failures surface as
 * TaggedException or as the I/O and parser exceptions of the platform calls.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public final class AdRequester {
    private final AdHubManager config;
    private ConnectionControl control;
    /**
     * Checked by fetchAd before connecting and again after a 200 response; ConnectionControl
     * writes it.
     */
    boolean enabled;
    /**
     * Static, so sendImpression and resolveClickUrl, which have no instance, send the User-Agent
     * copied by the most recent fetchAd on any AdRequester.
     */
    private static String userAgent = "";
    
    public AdRequester(final AdHubManager config) {
        this.enabled = true;
        // This default is process-wide for every HttpURLConnection created afterwards.
        // resolveClickUrl switches it off per connection so it can read Location headers itself.
        HttpURLConnection.setFollowRedirects(true);
        this.config = config;
    }
    
    /**
     * Builds the request URL, sends it and, on a 200, fills adConfig from the body. Returns 1 on
     * success and throws for every other outcome.
     */
    private int fetchAd(final AdConfig adConfig) throws IOException, ParserConfigurationException, TaggedException
    {
        HttpURLConnection httpUrlConnection = null;
        // Copied before the enabled check, so the shared User-Agent is updated even when the fetch
        // is then refused.
        AdRequester.userAgent = this.config.userAgent;
        if (!this.enabled) {
            throw new TaggedException(null, "connection stopped");
        }
        try {
        	final StringBuilder sb = new StringBuilder("https://ad.samsungadhub.com/api/android/1.0/request");
        	// Every value goes through AdUtils.urlEncodeSafe. dt, sdk and pt are constants; the
        	// rest come from the manager and the device.
        	sb.append("?id=" + AdUtils.urlEncodeSafe(this.config.packageName));
            sb.append("&s=" + AdUtils.urlEncodeSafe(adConfig.adSize.getLabel()));
            sb.append("&dt=" + AdUtils.urlEncodeSafe("01"));
            sb.append("&did=" + AdUtils.urlEncodeSafe(this.config.deviceKey));
            sb.append("&pv=" + AdUtils.urlEncodeSafe(this.config.osVersion));
            sb.append("&sdk=" + AdUtils.urlEncodeSafe("adhub_v2.5.3"));
            sb.append("&pt=" + AdUtils.urlEncodeSafe("02"));
            sb.append("&ts=" + AdUtils.urlEncodeSafe(Long.toString(Calendar.getInstance().getTimeInMillis())));
            String timezone;
            // A null device type is sent as a dash rather than omitted, so the tz parameter is
            // always present.
            if (this.config.deviceInfo.type == null) {
                timezone = "-";
            }
            else {
                timezone = this.config.deviceInfo.type;
            }
            sb.append("&tz=" + AdUtils.urlEncodeSafe(timezone));
            sb.append("&coc=" + AdUtils.urlEncodeSafe(this.config.deviceInfo.url));
            sb.append("&lnc=" + AdUtils.urlEncodeSafe(this.config.deviceInfo.format));
            String manufacturer;
            // A manufacturer of unknown, like a model of google_sdk below, is sent as a dash.
            if (Build.MANUFACTURER.equalsIgnoreCase("unknown")) {
                manufacturer = "-";
            }
            else {
                manufacturer = Build.MANUFACTURER;
            }
            sb.append("&mf=" + AdUtils.urlEncodeSafe(manufacturer));
            String model;
            if (Build.MODEL.equalsIgnoreCase("google_sdk")) {
                model = "-";
            }
            else {
                model = Build.MODEL;
            }
            sb.append("&md=" + AdUtils.urlEncodeSafe(model));
            final String hubKey = this.config.getHubKey();
            // The optional parameters from here on are appended only when non-null and non-empty,
            // so an absent value omits the whole key.
            if (hubKey != null && !"".equals(hubKey)) {
                sb.append("&scr=" + AdUtils.urlEncodeSafe(hubKey));
            }
            final String mcc = this.config.deviceInfo.userAgent;
            if (mcc != null && !"".equalsIgnoreCase(mcc)) {
                sb.append("&mcc=" + AdUtils.urlEncodeSafe(mcc));
            }
            final String mnc = this.config.deviceInfo.hostName;
            if (mnc != null && !"".equalsIgnoreCase(mnc)) {
                sb.append("&mnc=" + AdUtils.urlEncodeSafe(mnc));
            }
            if (this.config.listener != null) {
                final CommaList listener = this.config.listener;
                final String type = listener.type;
                if (type != null && !"".equals(type)) {
                    sb.append("&gender=" + AdUtils.urlEncodeSafe(type));
                }
                final int position = listener.position;
                // -1 marks an unset age. Any other value, e.g. 30, is sent as age=30.
                if (position != -1) {
                    sb.append("&age=" + AdUtils.urlEncodeSafe(Integer.toString(position)));
                }
                final String commaString = listener.toCommaString();
                if (commaString != null && !"".equals(commaString)) {
                    sb.append("&interests=" + AdUtils.urlEncodeSafe(commaString));
                }
            }
            final String locationString = this.config.getLocationString();
            if (locationString != null && !"".equals(locationString)) {
                sb.append("&gps=" + AdUtils.urlEncodeSafe(locationString));
            }
            final String address = this.config.getAddress();
            if (address != null && !"".equals(address)) {
                sb.append("&geoc=" + AdUtils.urlEncodeSafe(address));
            }            
            // Requests from the google_sdk product are marked with lt=test.
            if ("google_sdk".equalsIgnoreCase(Build.PRODUCT))
            {
            	sb.append("&lt=" + AdUtils.urlEncodeSafe("test"));
            }
            httpUrlConnection = (HttpURLConnection)new URL(sb.toString()).openConnection();
            if (httpUrlConnection != null) {
                // 7000 ms for both connect and read. getResponseCode below is what actually sends
                // the request, and it blocks.
                httpUrlConnection.setConnectTimeout(7000);
                httpUrlConnection.setReadTimeout(7000);
                httpUrlConnection.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
                httpUrlConnection.setRequestProperty("User-Agent", AdRequester.userAgent);
                final int responseCode = httpUrlConnection.getResponseCode();
                switch (responseCode) {
                    // HttpURLConnection returns -1 when no status can be read from the reply.
                    case -1: {
                        throw new TaggedException(null, "network is unreachable");
                    }
                    case 200: {
                        // Second enabled check: a stop issued while the request was in flight
                        // discards the reply instead of filling adConfig.
                        if (!this.enabled) {
                            throw new TaggedException(null, "connection stopped");
                        }
                        AdUtils.parseAdResponse(httpUrlConnection.getInputStream(), adConfig);
                        break;
                    }
                    case 400:
                    case 401:
                    case 404:
                    case 500: {
                        // These statuses carry an XML body whose first code and message elements
                        // become the exception's tag and text. If the body is missing or lacks
                        // either element, the catch falls back to a message naming the status,
                        // e.g. Http response: 404 error.
                        final InputStream errorStream = httpUrlConnection.getErrorStream();
                        String code;
                        String message;
                        try {
                            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                            // Keep the server's error document from pulling in external entities
                            try {
                                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                            }
                            catch (ParserConfigurationException ignored) {
                                factory.setExpandEntityReferences(false);
                            }
                            final Document document = factory.newDocumentBuilder().parse(errorStream);
                            code = document.getElementsByTagName("code").item(0).getFirstChild().getNodeValue();
                            message = document.getElementsByTagName("message").item(0).getFirstChild().getNodeValue();
                        }
                        catch (Exception e) {
                            throw new TaggedException(null, "Http response: " + Integer.toString(responseCode) + " error");
                        }
                        throw new TaggedException(code, message);
                    }
                    default: {
                        // Any other status, e.g. 503, is reported with the status in the tag and
                        // the server's reason phrase as the message.
                        throw new TaggedException("Http response code: " + responseCode, httpUrlConnection.getResponseMessage());
                    }
                }
            }
            else {
                throw new TaggedException(null, "conntection failed");
            }
        }
        finally {
            // Runs on every path, including the exceptions thrown from the switch.
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
		return 1;
    }
    
    /**
     * Requests one tracking URL after AdUtils.encodeQueryValues rewrites it. Only a 200 counts as
     * success; anything else throws with the status in the tag.
     */
    private static int sendImpression(final String s) throws IOException, TaggedException
    {
        HttpURLConnection httpUrlConnection = null;
        try {
            httpUrlConnection = (HttpURLConnection)new URL(AdUtils.encodeQueryValues(s)).openConnection();
            if (httpUrlConnection != null) {
                httpUrlConnection.setRequestProperty("User-Agent", AdRequester.userAgent);
                httpUrlConnection.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
                httpUrlConnection.setConnectTimeout(7000);
                httpUrlConnection.setReadTimeout(7000);
                if (httpUrlConnection.getResponseCode() != 200) {
                    throw new TaggedException("Impression Response Code: " + Integer.toString(httpUrlConnection.getResponseCode()), httpUrlConnection.getResponseMessage());
                }
            }
            else {
                throw new TaggedException(null, "conntection failed");
            }
        }
        finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
		return 1;
    }
    
    /**
     * Resolves the ad's click target into adConfig.content by following redirects by hand, one
     * connection per step.
     */
    private static int resolveClickUrl(final AdConfig adConfig) throws IOException, TaggedException
    {
        HttpURLConnection httpUrlConnection = null;
        int followRedirect = 0;
        int attempts = 0;
        try {
        	final StringBuilder sb;
        	// The target is link plus imageUrl when link is set: link "base/" and imageUrl "x"
        	// give "base/x". Otherwise the target is imageUrl alone.
        	if (adConfig.link != null && !"".equals(adConfig.link)) {
                sb = new StringBuilder(adConfig.link);
                sb.append(adConfig.imageUrl);
            }
            else {
                sb = new StringBuilder(adConfig.imageUrl);
            }
            final String clickUrl = sb.toString();
            URL url = new URL(clickUrl);
            do {
                httpUrlConnection = (HttpURLConnection)url.openConnection();
                // Redirects are handled manually so each Location can be inspected before deciding
                // whether to follow it.
                httpUrlConnection.setInstanceFollowRedirects(false);
                httpUrlConnection.setRequestProperty("User-Agent", userAgent);
                httpUrlConnection.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
                URL currentUrl = null;
                // Reset each round, so the loop ends unless this response sets it again.
                followRedirect = 0;
                if (httpUrlConnection instanceof HttpURLConnection) {
                    httpUrlConnection.setConnectTimeout(7000);
                    switch (httpUrlConnection.getResponseCode()) {
                        // Any status other than 200, 301 or 302 aborts the resolution.
                        default: {
                            throw new TaggedException("", "unknown adaction");
                        }
                        case 301:
                        case 302: {
                            currentUrl = httpUrlConnection.getURL();
                            final String location = httpUrlConnection.getHeaderField("Location");
                            // An absolute http(s) Location is resolved against the current URL and
                            // requested next. Any other Location is stored as the result and ends
                            // the loop.
                            if (location.toLowerCase().startsWith("http") || location.toLowerCase().startsWith("https")) {
                                url = new URL(currentUrl, location);
                                followRedirect = 1;
                                break;
                            }
                            adConfig.content = location;
                            break;
                        }
                        // A 200 ends the chain. A non-empty Location header, if present, wins over
                        // the final URL as the result.
                        case 200: {
                            currentUrl = httpUrlConnection.getURL();
                            final String location = httpUrlConnection.getHeaderField("Location");
                            if (location != null && !"".equalsIgnoreCase(location)) {
                                adConfig.content = location;
                                break;
                            }
                            adConfig.content = currentUrl.toString();
                            break;
                        }
                    }
                    httpUrlConnection.disconnect();
                    // Nulled so the finally block does not disconnect it a second time.
                    httpUrlConnection = null;
                    ++attempts;
                }
                // Give up following redirects after seven requests
                if (attempts >= 7) {
                    // attempts counts completed requests. If the seventh response is a redirect,
                    // it is not followed, and it leaves content unchanged.
                    followRedirect = 0;
                }
            } while (followRedirect != 0);
        }
        finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
		return 1;
    }
    
    /**
     * Routes by request type: 1 fetches an ad, 2 resolves the click, 6 fires the subtitle and
     * description tracking URLs, and 7 fires the link plus imageUrl URL. An unknown type does
     * nothing and returns 2.
     */
    public final int dispatchRequest(final int requestType, final AdConfig adConfig) throws IOException, ParserConfigurationException, TaggedException
    {
        int result = 2;
        switch (requestType) {
            case 1: {
                result = this.fetchAd(adConfig);
                break;
            }
            case 2: {
                result = resolveClickUrl(adConfig);
                break;
            }
            case 6: {
                // Both URLs are sent when both are set. The result is the last call's 1, or stays
                // 2 if neither is set. If the first call throws, the second is not sent.
                if (adConfig.subtitle != null && !"".equals(adConfig.subtitle)) {
                    result = sendImpression(adConfig.subtitle);
                }
                if (adConfig.description != null && !"".equals(adConfig.description)) {
                	result = sendImpression(adConfig.description);
                }
                break;
            }
            case 7: {
                final StringBuilder sb;
                if (adConfig.link != null && !"".equals(adConfig.link)) {
                    sb = new StringBuilder(adConfig.link);
                    sb.append(adConfig.imageUrl);
                }
                else {
                    sb = new StringBuilder(adConfig.imageUrl);
                }
                result = sendImpression(sb.toString());
                break;
            }
        }
        return result;
    }
    
    /**
     * Created lazily once and then reused, so every caller toggles the same requester.
     */
    public final ConnectionControl getControl() {
        if (this.control == null) {
            this.control = new ConnectionControl(this, (byte) 0);
        }
        return this.control;
    }
    
}
