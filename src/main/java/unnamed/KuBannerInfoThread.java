package unnamed;

import android.location.Location;

import com.kuad.KuBanner;

import java.net.URLEncoder;
import java.util.Date;

/**
 * Builds the banner's info request on its own thread, because the location lookup can block for
 * about ten seconds.
 */
public final class KuBannerInfoThread extends Thread {
	private KuBanner banner;

	public KuBannerInfoThread(KuBanner banner) {
		this.banner = banner;
	}

	// Collects device and location parameters, stores the encoded info string and builds the request URL.
	private String getCAHHE_URL()
	  {
	    try {
	      if(KuBanner.e(this.banner).length() == 0 || KuBanner.f(this.banner).length() == 0) {
	        KuBanner.g(this.banner);
	      }

	      // Location is looked up only when both coordinates are empty, so a known position is not
	      // refreshed.
	      if(KuBanner.h(this.banner).length() == 0 && KuBanner.i(this.banner).length() == 0) {
	        VastParser.logInfo("getInfo", "do getGPS_3GorWIFY");

	        GpsLocator kuGps = KuBanner.j(this.banner);
	        Location gps = kuGps.getLocation(10);
	        if(gps != null) {
	          KuBanner.c(this.banner, gps.getLatitude()+"");
	          KuBanner.d(this.banner, gps.getLongitude()+"");

	          KuBanner.e(this.banner, gps.getAccuracy()+"");
	        }

	        // The pair is joined only when both coordinates were found.
	        if(KuBanner.h(this.banner).length() > 0 && KuBanner.i(this.banner).length() > 0)
	        {
	          KuBanner.f(this.banner, StringUtil.join(KuBanner.h(this.banner), KuBanner.i(this.banner)));
	        }
	        if(KuBanner.k(this.banner).length() > 0) {
	          // URLEncoder.encode without a charset uses the platform default encoding.
	          KuBanner.g(this.banner, URLEncoder.encode(KuBanner.k(this.banner)));
	        }
	        else {
	          KuBanner.g(this.banner, "");
	        }
	      }
	    }
	    catch(Exception e)
	    {
	      VastParser.logError("getInfo", "getInfo:"+e);
	    }
	    // Fields are concatenated as they are. Only k was encoded above.
	    String p = "uuid=" + KuBanner.l(this.banner) + "&" +
	               "apid=" + KuBanner.m(this.banner) + "&" +
	               "os=" + KuBanner.n(this.banner) + "&" +
	               "ver=" + KuBanner.o(this.banner) + "&" +
	               "lon=" + KuBanner.i(this.banner) + "&" +
	               "lat=" + KuBanner.h(this.banner) + "&" +
	               "acc=" + KuBanner.p(this.banner) + "&" +
	               "addr=" + KuBanner.q(this.banner) + "&" +
	               "did=" + KuBanner.r(this.banner)+ "&" +
	               "cy=" + KuBanner.s(this.banner)  + "&" +
	               "osv=" + KuBanner.t(this.banner)  + "&" +
	               "mod=" + KuBanner.u(this.banner);
	    KuBanner.h(this.banner, p);

	    VastParser.logInfo("getInfo", "p_str:"+KuBanner.v(this.banner));
	    // The plain string is logged first, then replaced by its encoded form.
	    KuBanner.h(this.banner, StringUtil.encode(KuBanner.v(this.banner)));

	    // Example: e of "x" and encoded info "y" give "x?info=y".
	    return KuBanner.e(this.banner) + "?info=" + KuBanner.v(this.banner);
	  }

	@Override
	public final void run()
	{
		VastParser.logDebug("kuAD", "getInfo");

		String cahceUrl = this.getCAHHE_URL();
		KuBanner.i(this.banner, cahceUrl);

	    // Records the info and the time in epoch milliseconds for other readers of AdSharedState.
	    AdSharedState.lastAdInfo = KuBanner.a(this.banner);
	    AdSharedState.lastRequestTime = new Date().getTime();
	    KuBanner.w(this.banner);
	}
}
