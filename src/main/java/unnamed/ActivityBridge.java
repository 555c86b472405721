/*
 * Wraps a YoActivity and offers start and stop hooks that read the activity's current scene when
 * one is set.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public class ActivityBridge {

	public final YoActivity activity;

	public ActivityBridge(YoActivity activity) {
		this.activity = activity;
	}

	public void hookStart() {
		if (activity.currentScene != null) {
			BaseScene currentScene = activity.currentScene;
		}
	}

	public void hookStop() {
		if (activity.currentScene != null) {
			BaseScene currentScene = activity.currentScene;
		}
	}
}
