/*
 * Gets a one-off location from the network provider, waiting up to a given number of seconds.
 * getLocation first checks for an active, connected, non-failover network, then starts a
 * LocationUpdateThread that registers this object as the listener on its own looper.
 * onLocationChanged stores each fix in a volatile field that waitForLocation polls from the
 * calling thread. After the wait, updates are removed and the stored fix is cleared, so each call
 * starts fresh. Every failure is logged and becomes a null result.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class GpsLocator
	implements LocationListener
{
	private Context context;
	/**
	 * Volatile because it is written on the looper thread and read by the polling thread.
	 */
	private volatile Location lastLocation;
	/**
	 * Package-private so LocationUpdateThread can register updates on it.
	 */
	LocationManager locationManager;

	/**
	 * If getSystemService throws, locationManager stays null and later lookups fail inside their
	 * catch blocks and return null.
	 */
	public GpsLocator(Context context1)
	{
		context = context1;
		try
		{
			locationManager = (LocationManager)context1.getSystemService("location");
			return;
		}
		catch(Exception exception)
		{
			VastParser.logError("gps", (new StringBuilder("CopyOfKuGPS e")).append(exception).toString());
		}
	}

	private boolean isNetworkOk()
	{
		boolean flag = false;
		try
		{
			android.net.NetworkInfo networkinfo = getNetworkInfo();
			// Failover connections count as not usable.
			if(networkinfo != null && networkinfo.isAvailable() && networkinfo.isConnectedOrConnecting() && (!(networkinfo.isFailover())))
				flag = true;
		}
		catch(Exception exception)
		{
			VastParser.logError("gps", (new StringBuilder("isNetworkOK e")).append(exception).toString());
		}
		return flag;
	}

	private Location getNetworkLocation(int i)
	{
		Location location = null;
		try
		{
			// Only the network provider is used; when it is disabled the method returns null
			// without waiting.
			if(locationManager.isProviderEnabled("network"))
			{
				String as[] = new String[1];
				as[0] = "network";
				(new LocationUpdateThread(this, as, this)).start();
				location = waitForLocation(i);
			}
		}
		catch(Exception exception)
		{
			VastParser.logError("gps", (new StringBuilder("getGPS_NETWORK e")).append(exception).toString());
		}
		return location;
	}

	private android.net.NetworkInfo getNetworkInfo()
	{
		android.net.NetworkInfo networkinfo = null;
		try
		{
			networkinfo = getConnectivityManager().getActiveNetworkInfo();
		}
		catch(Exception exception)
		{
			VastParser.logError("gps", (new StringBuilder("isNetworkOK e")).append(exception).toString());
		}
		return networkinfo;
	}

	private android.net.ConnectivityManager getConnectivityManager()
	{
		android.net.ConnectivityManager connectivitymanager1;
		try
		{
			connectivitymanager1 = (android.net.ConnectivityManager)context.getSystemService("connectivity");
			return connectivitymanager1;
		}
		catch(Exception exception)
		{
			VastParser.logError("gps", (new StringBuilder("getConnectivityManager e")).append(exception).toString());
		}
		return null;
	}

	// Polls every 500 ms for up to i seconds, then stops the location updates.
	private Location waitForLocation(int i)
	{
		Location location = null;
		try
		{
			int j = 0;
			// Example: i = 10 gives k = 20 polls of 500 ms, so the wait is at most about 10
			// seconds.
			int k = i * 2;
			do
			{
				if(j >= k)
					break;
				if(lastLocation != null)
				{
					location = lastLocation;
					break;
				}
				Thread.sleep(500L);
				j++;
			} while(true);

			// Updates are removed whether or not a fix arrived, and clearing lastLocation keeps an
			// old fix from answering the next call.
			locationManager.removeUpdates(this);
			lastLocation = null;
		}
		catch(Exception exception)
		{
			VastParser.logError("gps", (new StringBuilder("getLat_Lon e")).append(exception).toString());
		}
		return location;
	}

	/**
	 * i is the timeout in seconds; the result is null when the network check fails or no fix
	 * arrives in time.
	 */
	public final Location getLocation(int i)
	{
		Location location = null;
		try
		{
			if(isNetworkOk())
				location = getNetworkLocation(i);
			return location;
		}
		catch(Exception exception)
		{
			VastParser.logError("gps", (new StringBuilder("getGPS_3GorWIFY e")).append(exception).toString());
		}
		return null;
	}

	@Override
	public final void onLocationChanged(Location location)
	{
		lastLocation = location;
	}

	@Override
	public final void onProviderDisabled(String s)
	{
	}

	@Override
	public final void onProviderEnabled(String s)
	{
	}

	@Override
	public final void onStatusChanged(String s, int i, Bundle bundle)
	{
	}
}
