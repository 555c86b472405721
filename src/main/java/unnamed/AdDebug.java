package unnamed;

/**
 * The ad code's debug switch and the address a double-video click opens.
 */
public final class AdDebug {
	/** The ad code logs only while this is set. */
	public static boolean enabled;
	public static String adUrl = "";
}
