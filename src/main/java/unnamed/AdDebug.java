package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.hodo.SplashaActivity;

/**
 * The ad code's debug switch, and the page a tap on the full-screen video opens.
 */
public final class AdDebug {
	/** The ad code logs only while this is set. */
	public static boolean enabled;
	public static String adUrl = "";

	/** Opens the ad's page from the full-screen video. */
	public static void openAd(SplashaActivity activity, int kind, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
