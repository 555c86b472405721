/*
 * Shows the overlay banner with setBannerVisibility(0) when a touch ends. Because it returns true
 * for every event, the touched view's own touch and click handling never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.vast.view.VastOverlayLayout;

// Banner Touch
public final class VastOverlayTouchListener implements View.OnTouchListener {
	
	private VastOverlayLayout v_overlay;

	public VastOverlayTouchListener(VastOverlayLayout overlay)
	{
		v_overlay = overlay;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Show the banner
			v_overlay.setBannerVisibility(0);
		}
		return true;
	}
}
