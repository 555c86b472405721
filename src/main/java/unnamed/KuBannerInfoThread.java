/*
 * Background thread that builds a KuBanner's request URL. run calls getCAHHE_URL, which loads
 * device info when the base URL or uuid is empty. It looks up a location, waiting up to 10
 * seconds, only when both lat and lon are empty. The banner fields are then joined into a query
 * string, stored encoded as the banner's info, and appended to the base URL. run stores the URL on
 * the banner, records it and the time in AdSharedState, then calls onRegisterLoaded.
 */
package unnamed;

import android.location.Location;

import com.kuad.KuBanner;

import java.net.URLEncoder;
import java.util.Date;

public final class KuBannerInfoThread extends Thread {
	private KuBanner banner;

	public KuBannerInfoThread(KuBanner banner) {
		this.banner = banner;
	}

	// Collects device and location parameters, stores the encoded info string and builds the request URL.
	private String getCAHHE_URL()
	  {
	    try {
	      if(KuBanner.getBaseUrl(this.banner).length() == 0 || KuBanner.getUuid(this.banner).length() == 0) {
	        KuBanner.loadDeviceInfo(this.banner);
	      }

	      // Once any coordinate is stored, later calls skip the location lookup.
	      if(KuBanner.getLat(this.banner).length() == 0 && KuBanner.getLon(this.banner).length() == 0) {
	        VastParser.logInfo("getInfo", "do getGPS_3GorWIFY");

	        GpsLocator kuGps = KuBanner.getGps(this.banner);
	        Location gps = kuGps.getLocation(10);
	        if(gps != null) {
	          KuBanner.setLat(this.banner, gps.getLatitude()+"");
	          KuBanner.setLon(this.banner, gps.getLongitude()+"");

	          KuBanner.setAccuracy(this.banner, gps.getAccuracy()+"");
	        }

	        if(KuBanner.getLat(this.banner).length() > 0 && KuBanner.getLon(this.banner).length() > 0)
	        {
	          // The pair is set only when both coordinates are present; otherwise any earlier pair
	          // is kept and still becomes the address below.
	          KuBanner.setPair(this.banner, StringUtil.join(KuBanner.getLat(this.banner), KuBanner.getLon(this.banner)));
	        }
	        if(KuBanner.getPair(this.banner).length() > 0) {
	          KuBanner.setAddress(this.banner, URLEncoder.encode(KuBanner.getPair(this.banner)));
	        }
	        else {
	          KuBanner.setAddress(this.banner, "");
	        }
	      }
	    }
	    catch(Exception e)
	    {
	      // After a failure the URL is still built from whatever fields are set.
	      VastParser.logError("getInfo", "getInfo:"+e);
	    }
	    // Fields are concatenated as they are. Only the address was encoded above.
	    String p = "uuid=" + KuBanner.getUuid(this.banner) + "&" +
	               "apid=" + KuBanner.getApid(this.banner) + "&" +
	               "os=" + KuBanner.getOs(this.banner) + "&" +
	               "ver=" + KuBanner.getVer(this.banner) + "&" +
	               "lon=" + KuBanner.getLon(this.banner) + "&" +
	               "lat=" + KuBanner.getLat(this.banner) + "&" +
	               "acc=" + KuBanner.getAccuracy(this.banner) + "&" +
	               "addr=" + KuBanner.getAddress(this.banner) + "&" +
	               "did=" + KuBanner.getDid(this.banner)+ "&" +
	               "cy=" + KuBanner.getCountry(this.banner)  + "&" +
	               "osv=" + KuBanner.getOsVersion(this.banner)  + "&" +
	               "mod=" + KuBanner.getModel(this.banner);
	    KuBanner.setInfo(this.banner, p);

	    VastParser.logInfo("getInfo", "p_str:"+KuBanner.getInfo(this.banner));
	    // info is overwritten with its StringUtil.encode form, so the banner keeps only the
	    // encoded string.
	    KuBanner.setInfo(this.banner, StringUtil.encode(KuBanner.getInfo(this.banner)));

	    // Example: a base URL "x" and encoded info "y" give "x?info=y".
	    return KuBanner.getBaseUrl(this.banner) + "?info=" + KuBanner.getInfo(this.banner);
	  }

	@Override
	public final void run()
	{
		VastParser.logDebug("kuAD", "getInfo");

		String cahceUrl = this.getCAHHE_URL();
		KuBanner.setCacheUrl(this.banner, cahceUrl);

	    AdSharedState.lastAdInfo = KuBanner.getCacheUrl(this.banner);
	    AdSharedState.lastRequestTime = new Date().getTime();
	    // onRegisterLoaded runs on this background thread.
	    KuBanner.onRegisterLoaded(this.banner);
	}
}
