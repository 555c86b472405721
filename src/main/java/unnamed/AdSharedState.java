/*
 * Static ad state shared across the process; KuBannerInfoThread writes lastAdInfo and
 * lastRequestTime.
 */
package unnamed;

import java.util.Vector;

public final class AdSharedState
{
    public static boolean enabled = true;
    public static String lastUrl = "";
    public static String lastCrazy = "";
    public static String lastDid = "";
    public static Vector pendingItems;
    public static long lastRequestTime = 0L;
    public static String lastAdInfo = "";
}
