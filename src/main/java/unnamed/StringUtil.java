package unnamed;

/**
 * The KuAD banner's string helpers: a coordinate pair, and a query value.
 */
public class StringUtil {

	/** Latitude and longitude as one "lat,lon" value. */
	public static String join(String a, String b) {
		return a + "," + b;
	}

	/** The value URL-encoded, so that it travels whole as one query parameter. */
	public static String encode(String s) {
		return AdUtils.urlEncode(s);
	}
}
