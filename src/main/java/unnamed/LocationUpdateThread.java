/*
 * Thread that gives GpsLocator's location requests a looper: it prepares one, registers the
 * listener for each named provider with a minimum time of 0 and a minimum distance of 1000, then
 * runs the loop until the looper quits.
 */
package unnamed;

import android.os.Looper;

final class LocationUpdateThread extends Thread
{
	private GpsLocator gpsLocator;
	private final String providers[];
	private final GpsLocator listener;

	LocationUpdateThread(GpsLocator owner, String providerNames[], GpsLocator locationListener)
	{
		super();
		gpsLocator = owner;
		providers = providerNames;
		listener = locationListener;
	}

	@Override
	public final void run()
	{
		try
		{
			Looper.prepare();
			VastParser.logDebug("gps", "run roop");
			VastParser.logDebug("gps", (new StringBuilder("[M_TID:")).append(Thread.currentThread().getId()).append("]This is in main thread.").toString());
			for(int i = 0; i < providers.length; i++)
			{
				VastParser.logDebug("gps", (new StringBuilder("run roop i=")).append(i).toString());
				gpsLocator.locationManager.requestLocationUpdates(providers[i], 0L, 1000F, listener, Looper.myLooper());
				
			}

			Looper.loop();
		}
		catch(Exception exception)
		{
			VastParser.logError("gps", (new StringBuilder("setLocationUpdates e")).append(exception).toString());
		}finally{
			// quit also runs when registration throws, so the thread ends.
			Looper.myLooper().quit();
		}
	}
}
