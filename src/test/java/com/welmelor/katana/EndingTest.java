/*
 * Sets save key s9 to 1, then goes from the title into the stage list, picks a stage and wins it.
 * It checks that the ending popup fills the 800x480 screen, that title unlock 17 is set, and that
 * tapping the popup leads to StageScene.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welmelor.lib.YoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SaveData;
import unnamed.StageScene;

@RunWith(RobolectricTestRunner.class)
public class EndingTest {

	@Test
	public void wonLastStageShowsTheEnding() {
		Harness game = Play.toTitle();
		// In real time the engine loop runs on its own thread, so the save is changed while
		// holding the engine's lock.
		synchronized (YoActivity.engine) {
			SaveData.getInstance().playerSave.setInt("s9", 1);
		}
		game.tap(600, 40);
		game.waitFor(1);
		game.tap(611, 410);
		Play.winStage(game);
		game.tap(770, 445);
		game.waitFor(1);
		String end = game.screen();
		assertTrue(end, end.contains("popup end:\n    button EndButton end at 0,0 800x480"));
		assertEquals(1, SaveData.getInstance().getTitleUnlock(17));
		game.tap(400, 240);
		game.waitFor(1);
		assertTrue(game.screen(), game.activity.currentScene instanceof StageScene);
		game.stop();
	}
}
