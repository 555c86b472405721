/*
 * Handles overlay banner messages after the base handler has seen each one. Message 7 marks the
 * banner loaded, applies the requested visibility, starts a pending play and reports 7 to the
 * listener handler. Message 9 reports a failure, 10 opens the click URL and 11 sets the banner
 * visibility to 8.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.sec.android.ad.vast.view.VastOverlayLayout;

public final class VastOverlayHandler extends BaseAdHandler {
	private VastOverlayLayout v_overlay;
	
	public VastOverlayHandler(VastOverlayLayout overlay) {
		super();
		this.v_overlay = overlay;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		case 7: {		// Native Banner is full-loaded
			VastOverlayLayout.getBanner(v_overlay).loaded = true;
			// The requested visibility is applied only when it is not 8, so a stored 8 leaves the
			// banner as it is.
			if (8 != VastOverlayLayout.getRequestedVisibility(v_overlay)) {
				v_overlay.setBannerVisibility(VastOverlayLayout.getRequestedVisibility(v_overlay));
			}

			if (VastOverlayLayout.getBanner(v_overlay).playPending) {
				// Overlay를 Play했어야 한다고 간주되면, 그 때 가서 Play 시킨다.
				VastOverlayLayout.getBanner(v_overlay).play();
			}

			VastOverlayLayout.setPreloaded(v_overlay, true);	// Overlay Preload Completed

			// Message.obtain takes a pooled message; both the 7 and the 9 report carry arg1 1001.
			Message newMsg = Message.obtain();
			newMsg.what = 7;
			newMsg.arg1 = 1001;
			VastOverlayLayout.getListenerHandler(v_overlay).sendMessage(newMsg);
			break;
		}
		// Clears the preloaded flag and reports 9 to the listener, with a TaggedException in obj.
		case 9: {	// Native Banner is partial-loaded(fail)
			VastOverlayLayout.setPreloaded(v_overlay, false);
	
			Message newMsg = Message.obtain();
			newMsg.what = 9;
			newMsg.arg1 = 1001;
			newMsg.arg2 = 1;
			newMsg.obj = new TaggedException(null, "Overlay loading to fail");
			VastOverlayLayout.getListenerHandler(v_overlay).sendMessage(newMsg);
			break;
		}
		case 10:
			// A null or empty URL does nothing. FLAG_ACTIVITY_NEW_TASK lets startActivity work
			// from the view's context even when that context is not an Activity.
			if (VastOverlayLayout.getClickUrl(v_overlay) != null && !"".equalsIgnoreCase(VastOverlayLayout.getClickUrl(v_overlay))) {
				Intent intent 	= new Intent(Intent.ACTION_VIEW, Uri.parse(VastOverlayLayout.getClickUrl(v_overlay)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				v_overlay.getContext().startActivity(intent);
			}
			break;
		case 11:
			v_overlay.setBannerVisibility(8);
			break;
		default:
			break;
		}
	}
}
