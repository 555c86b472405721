/*
 * Handler that hides the wrapped VideoLayout's controls each time it handles a message; the
 * message's contents are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.vast.VideoLayout;

public final class VideoLayoutHandler extends Handler {
	
	private VideoLayout layout;
	
	public VideoLayoutHandler(VideoLayout videoLayout) {
		super();
		layout = videoLayout;
	}
	
	
	@Override
	public final void handleMessage(Message msg) {
		VideoLayout.hideControls(layout);
	}

}
