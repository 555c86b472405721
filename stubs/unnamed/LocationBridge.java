// Stand-in for the ORMMA SDK's location bridge (ORMMALocationControllerBridge): the bundled
// LocationUpdaters report to it, and it passes the position or the failure to the ad's script.
package unnamed;

import android.content.Context;
import android.location.Location;

import com.ormma.view.OrmmaView;

public class LocationBridge extends OrmmaBaseController {
	public final LocationUpdater gpsListener;
	public final LocationUpdater networkListener;

	public LocationBridge(OrmmaView view, Context context) {
		super(view, context);
		gpsListener = new LocationUpdater(context, this, "gps");
		networkListener = new LocationUpdater(context, this, "network");
	}

	public void locationChanged(Location location) {
		ormmaView.runScript("window.ormmaview.fireChangeEvent({ location: { lat: " + location.getLatitude() + ", lon: "
			+ location.getLongitude() + ", acc: " + location.getAccuracy() + " } });");
	}

	public void locationFailed() {
		ormmaView.runScript("window.ormmaview.fireErrorEvent('Location cannot be identified', 'OrmmaLocationController');");
	}
}
