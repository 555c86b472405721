package unnamed;

/**
 * The app and device information sent with a video ad request: an AdHubManager, with what the ad
 * server told of the ad, when it told it.
 */
public final class AdData extends AdHubManager {
	public ServerInfo serverInfo;

	public static final class ServerInfo {
		public int adType;
	}
}
