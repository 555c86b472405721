// Stand-in for the ORMMA SDK's network bridge (ORMMANetworkControllerBridge): the ad's script asks
// it for the connection.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.JavascriptInterface;

import com.ormma.view.OrmmaView;

public class NetworkBridge extends OrmmaBaseController {
	public NetworkBridge(OrmmaView view, Context context) {
		super(view, context);
	}

	/** ormma.getNetwork: offline, wifi or cell. */
	@JavascriptInterface
	public String getNetwork() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) return "offline";
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "cell";
	}

	/** This stand-in sends no network change events, so it has no listeners to stop. */
	public void stopAllListeners() {
	}
}
