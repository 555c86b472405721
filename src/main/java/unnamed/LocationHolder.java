package unnamed;

import android.location.Geocoder;

/**
 * Unset coordinates are NaN, and callers test for NaN to know whether a location was given.
 */
public final class LocationHolder {
	transient double latitude = Double.NaN;    /* Latitude of the Location   */
	transient double longitude = Double.NaN;   /* Longitude of the Location  */
	transient double altitude = Double.NaN;    /* Altitude of the Location   */
	String address;     /* Address of the Location    */
	Geocoder geocoder;  /* Geocoder of the Application */

	/**
	 * Out-of-range values are silently dropped, leaving the previous value in place.
	 */
	protected final void setCoordinates(double latitude, double longitude) {
		if (latitude >= -90.0 && latitude <= 90.0) {
			this.latitude = latitude;
		}
		if (longitude >= -180 && longitude <= 180) {
			this.longitude = longitude;
		}
	}

	protected final void setLocation(double latitude, double longitude, double altitude) {
		setCoordinates(latitude, longitude);
		// An altitude of exactly zero is stored as NaN, meaning unknown.
		if (altitude == 0.0f) {
			this.altitude = Double.NaN;
		} else {
			this.altitude = altitude;
		}
	}
}
