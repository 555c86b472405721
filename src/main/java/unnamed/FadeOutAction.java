/*
 * A timed task that lowers the current music's volume by step on each tick. At 0 or below it
 * clamps the volume to 0, cancels itself, clears the current effect and stops the music. If a
 * controller was given, it then asks that controller to play background music.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class FadeOutAction extends TimedTask {

	private final float step;

	private YoActivity activity;
	private final MusicController callback;

	public FadeOutAction(final YoActivity activity, float fromVolume, float step, MusicController callback) {
		super(0.1f);
		this.activity = activity;
		this.step = step;
		this.callback = callback;
	}

	@Override
	public final void onTick() {
		if (YoActivity.getCurrentMusic(activity) == null) {
			cancel(true);
		} else {
			YoActivity.getCurrentMusic(activity).setVolume(YoActivity.getCurrentMusic(activity).getVolume() - step);
			// Step need not divide the volume evenly: from 0.3 with step 0.2, the second tick
			// gives about -0.1, which is clamped to 0.
			if (YoActivity.getCurrentMusic(activity).getVolume() <= 0.0f) {
				YoActivity.getCurrentMusic(activity).setVolume(0f);
				cancel(true);
				activity.currentEffect = null;
				activity.stopMusic();

				if (callback != null) {
					callback.playBgm();
				}
			}
		}
	}
}
