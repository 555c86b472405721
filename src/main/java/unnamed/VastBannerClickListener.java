/*
 * Turns a click on the overlay banner into message 11 on the banner's handler, and does nothing
 * while getHandler returns null.
 */
package unnamed;

import android.view.View;

import com.sec.android.ad.vast.view.VastOverlayBanner;

// Banner Click
public final class VastBannerClickListener implements View.OnClickListener {
	
	private VastOverlayBanner v_banner;
	
	public VastBannerClickListener(VastOverlayBanner banner)
	{
		v_banner = banner;
	}

	@Override
	public final void onClick(View v) {
		if (VastOverlayBanner.getHandler(v_banner) != null) {
			VastOverlayBanner.getHandler(v_banner).sendEmptyMessage(11);
		}
	}
}
