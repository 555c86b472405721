// Stand-in for the ORMMA SDK's network bridge (ORMMANetworkControllerBridge): the ad's script asks
// it for the connection; this stand-in answers none.
package unnamed;

import android.content.Context;

import com.ormma.view.OrmmaView;

public class NetworkBridge extends OrmmaBaseController {
	public NetworkBridge(OrmmaView view, Context context) {
		super(view, context);
	}

	/** This stand-in sends no network change events, so it has no listeners to stop. */
	public void stopAllListeners() {
	}
}
