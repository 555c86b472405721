/*
 * A click on the paused layout resumes playback by calling play(true) on the layout's controller.
 */
package unnamed;

import android.view.View;

import com.sec.android.ad.vast.view.VastPausedLayout;

public final class VastPausedClickListener implements View.OnClickListener {
	
	private VastPausedLayout v_paused;
	
	public VastPausedClickListener(VastPausedLayout paused) {
		v_paused = paused;
	}
	
	@Override
	public final void onClick(View v) {
		VastPausedLayout.getController(v_paused).play(true);
	}
}
