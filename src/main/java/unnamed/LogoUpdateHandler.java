/*
 * A timer listener for LogoScene that counts ticks once the logo has been shown and plays the logo
 * sound on the second tick. When the scene allows finishing and minTime ticks have passed, it
 * switches to the next scene and tears down the splash. The finished flag keeps that teardown to a
 * single run.
 */
package unnamed;

import android.util.Log;

final class LogoUpdateHandler implements TimerListener {

	final LogoScene logoScene;
	private int frameCount;
	private boolean soundPlayed;

	LogoUpdateHandler(LogoScene scene) {
		this.logoScene = scene;
		this.frameCount = 0;
		this.soundPlayed = false;
	}

	@Override
	public final void onTick(TimerHandler pTimerHandler) {

		if (this.logoScene.logoShown) {
			frameCount++;
			Log.i(this.logoScene.sceneName, "current time = " + Integer.toString(frameCount));
			// soundPlayed stops repeats; with the one-second timer, the sound starts about two
			// seconds after the first frame.
			if (frameCount >= 2 && !soundPlayed) {
				logoScene.activity.getSound("Logo").play();
				soundPlayed = true;
				Log.i("YoLogoScene", "Play Logo Sound");
			}

			if (!this.logoScene.finished && this.logoScene.allowFinish && frameCount >= this.logoScene.minTime) {

				logoScene.finished = true;

				logoScene.logoSprite.setVisible(false);
				// The scene change comes first; then the timer, progress bar and logo texture are
				// released, and the logo sprite is re-attached on the UI thread.
				logoScene.changeScene(logoScene.nextScene);
				logoScene.engine.unregisterUpdateHandler(pTimerHandler);
				logoScene.progressBar.setProgress(100f);
				logoScene.progressBar.hide();
				logoScene.progressBar.setLastPoint(null);
				logoScene.engine.getTextureManager().unloadTexture(logoScene.texture);
				logoScene.activity.runOnUiThread(new ShowLogoRunnable(this));

				logoScene.entities.reset();
				logoScene.entities.start();
			}
		}
	}
}
