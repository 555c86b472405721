/*
 * Forwards location updates from the LocationManager to a LocationBridge. A new location goes to
 * locationChanged. A disabled provider or an OUT_OF_SERVICE status goes to locationFailed. stop
 * unregisters this listener.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

public final class LocationUpdater implements LocationListener {
    private LocationBridge locationBridge;
    private LocationManager locationManager;
    
    public LocationUpdater(Context context, LocationBridge locationBridge, String accuracy) {
        this.locationBridge = locationBridge;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
    
    public void stop() {
        locationManager.removeUpdates(this);
    }
    
    @Override
    public void onLocationChanged(Location location) {
        locationBridge.locationChanged(location);
    }
    
    @Override
    public void onProviderDisabled(String provider) {
        locationBridge.locationFailed();
    }
    
    @Override
    public void onProviderEnabled(String provider) {
        ;
    }
    
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Only OUT_OF_SERVICE reports a failure; other statuses are ignored.
        switch (status) {
        case LocationProvider.OUT_OF_SERVICE:
            locationBridge.locationFailed();
            break;
        default:
            break;
        }
    }
}
