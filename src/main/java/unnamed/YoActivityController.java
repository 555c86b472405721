/*
 * Keeps the activity it is built with; pause and resume each read the activity's current scene
 * only when one is set.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public class YoActivityController {

	public final YoActivity activity;

	public YoActivityController(final YoActivity yoActivity) {
		this.activity = yoActivity;
	}

	public void pause() {
		if (this.activity.currentScene != null) {
			BaseScene scene = this.activity.currentScene;
		}
	}

	public void resume() {
		if (this.activity.currentScene != null) {
			BaseScene scene = this.activity.currentScene;
		}
	}

}
