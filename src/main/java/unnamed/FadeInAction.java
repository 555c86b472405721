/*
 * A timed task that raises the current music's volume by step on each tick until it reaches 1. At
 * that point it clamps the volume to 1, cancels itself and clears the activity's current effect.
 * If no music is set when a tick runs, it only cancels.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class FadeInAction extends TimedTask {

	private final float step;

	private YoActivity activity;
	private final MusicController callback;

	public FadeInAction(final YoActivity activity, float fromVolume, float step, MusicController callback) {
		super(0.1f);
		this.activity = activity;
		this.step = step;
		this.callback = callback;
	}

	@Override
	public final void onTick() {
		if (YoActivity.getCurrentMusic(activity) == null) {
			cancel(true);
		}

		else {
			// For example, step 0.25 starting at 0.5 gives 0.75 and then 1.0, which triggers the
			// clamp and cancel on the second tick.
			YoActivity.getCurrentMusic(activity).setVolume(YoActivity.getCurrentMusic(activity).getVolume() + step);
			if (YoActivity.getCurrentMusic(activity).getVolume() >= 1f) {
				YoActivity.getCurrentMusic(activity).setVolume(1f);
				cancel(true);
				activity.currentEffect = null;

				// the callback is not notified when the fade-in ends
				if (callback != null) {
					MusicController listener = callback;
				}
			}
		}
	}
}
