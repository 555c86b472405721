/*
 * Registers a seek-complete callback that does nothing; the VastView argument is not stored.
 */
package unnamed;

import android.media.MediaPlayer;

import com.sec.android.ad.vast.view.VastView;

public final class VastSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	public VastSeekCompleteListener(VastView parent) {
	}

	@Override
	public final void onSeekComplete(MediaPlayer mediaplayer) {
	}
}
