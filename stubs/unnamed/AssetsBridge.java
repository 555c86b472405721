// Stand-in for the ORMMA SDK's assets bridge (ORMMAAssetsControllerBridge): the ad's script may
// store files through it; this stand-in stores none, so it has no listeners to stop.
package unnamed;

import android.content.Context;

import com.ormma.view.OrmmaView;

public class AssetsBridge extends OrmmaBaseController {
	public AssetsBridge(OrmmaView view, Context context) {
		super(view, context);
	}

	public static void stopAllListeners() {
	}
}
