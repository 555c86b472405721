// Stand-in for the KuAD SDK's banner (the ad service is not rebuilt): it holds the device, app and
// location values the bundled KuBannerInfoThread reads and writes through its static accessors,
// starts that thread when it is shown, then fetches the register XML through the bundled
// RegisterDataLoader, keeps what it says in AdSharedState and shows the ad page it names. Without a
// page it asks again after the register's retry seconds.
package com.kuad;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Locale;

import unnamed.AdSharedState;
import unnamed.AdUtils;
import unnamed.GpsLocator;
import unnamed.KuBannerInfoThread;
import unnamed.RegisterDataLoader;

public class KuBanner extends FrameLayout {
	private static final String REGISTER = "http://ad.kuad.example/register";
	private final String apid;
	private final GpsLocator gps;
	private final WebView page;
	private String baseUrl = "", uuid = "", os = "", ver = "", did = "", country = "", osVersion = "", model = "";
	private String lat = "", lon = "", accuracy = "", pair = "", address = "", info = "", cacheUrl = "";

	public KuBanner(Context context, String apid) {
		super(context);
		this.apid = apid;
		gps = new GpsLocator(context);
		page = new WebView(context);
		page.setVisibility(View.GONE);
		addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		new KuBannerInfoThread(this).start();
	}

	/** The device and app values of the info query. */
	public static void loadDeviceInfo(KuBanner b) {
		b.baseUrl = REGISTER;
		b.uuid = Settings.Secure.getString(b.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		b.os = "android";
		b.ver = "1.0";
		b.did = AdUtils.getDeviceId(b.getContext());
		b.country = Locale.getDefault().getCountry();
		b.osVersion = Build.VERSION.RELEASE;
		b.model = Build.MODEL;
	}

	/** The register answer to the info query: kept, and its page shown. */
	public static void onRegisterLoaded(KuBanner b) {
		RegisterDataLoader register = new RegisterDataLoader(b.cacheUrl);
		AdSharedState.lastUrl = register.url;
		AdSharedState.lastDid = register.did;
		AdSharedState.lastCrazy = register.crazy;
		b.post(() -> {
			if (register.url != null && !register.url.isEmpty()) {
				b.page.setVisibility(View.VISIBLE);
				b.page.loadUrl(register.url);
			} else if (register.retryCount > 0) {
				b.postDelayed(() -> new KuBannerInfoThread(b).start(), register.retryCount * 1000L);
			}
		});
	}

	public static String getCacheUrl(KuBanner b) {
		return b.cacheUrl;
	}

	public static String getBaseUrl(KuBanner b) {
		return b.baseUrl;
	}

	public static String getUuid(KuBanner b) {
		return b.uuid;
	}

	public static String getLat(KuBanner b) {
		return b.lat;
	}

	public static String getLon(KuBanner b) {
		return b.lon;
	}

	public static GpsLocator getGps(KuBanner b) {
		return b.gps;
	}

	public static String getPair(KuBanner b) {
		return b.pair;
	}

	public static String getApid(KuBanner b) {
		return b.apid;
	}

	public static String getOs(KuBanner b) {
		return b.os;
	}

	public static String getVer(KuBanner b) {
		return b.ver;
	}

	public static String getAccuracy(KuBanner b) {
		return b.accuracy;
	}

	public static String getAddress(KuBanner b) {
		return b.address;
	}

	public static String getDid(KuBanner b) {
		return b.did;
	}

	public static String getCountry(KuBanner b) {
		return b.country;
	}

	public static String getOsVersion(KuBanner b) {
		return b.osVersion;
	}

	public static String getModel(KuBanner b) {
		return b.model;
	}

	public static String getInfo(KuBanner b) {
		return b.info;
	}

	public static void setLat(KuBanner b, String lat) {
		b.lat = lat;
	}

	public static void setLon(KuBanner b, String lon) {
		b.lon = lon;
	}

	public static void setAccuracy(KuBanner b, String accuracy) {
		b.accuracy = accuracy;
	}

	public static void setPair(KuBanner b, String pair) {
		b.pair = pair;
	}

	public static void setAddress(KuBanner b, String address) {
		b.address = address;
	}

	public static void setInfo(KuBanner b, String info) {
		b.info = info;
	}

	public static void setCacheUrl(KuBanner b, String cacheUrl) {
		b.cacheUrl = cacheUrl;
	}
}
