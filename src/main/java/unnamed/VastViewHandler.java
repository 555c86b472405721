package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.vast.view.VastView;

/**
 * Handler that forwards each message's arg1 and arg2 to the VastView's player as showProgress
 * progress and maxProgress.
 */
public final class VastViewHandler extends Handler {
	
	public VastViewHandler(VastView ref) {
		vastView = ref;
	}
	
	private VastView vastView;
	
	@Override
	public final void handleMessage(final Message msg) {
		vastView.getPlayer(vastView).showProgress(msg.arg1, msg.arg2);
	}
}
