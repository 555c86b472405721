/*
 * Enters stage mode from the title and wins the first stage's three duels with Play.winStage. It
 * checks the stage-clear screen, the win counters and the saved unlock of the next stage.
 * Continuing then returns to StageScene with that stage's button drawn.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SaveData;
import unnamed.StageScene;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {

	@Test
	public void wonStageZeroOpensStageOne() {
		Harness game = Play.toTitle();
		game.tap(600, 40);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof StageScene);
		// 70,360 is the first stage's button, as in LostDuelTest.
		game.tap(70, 360);
		String result = Play.winStage(game);
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().name + "\""));
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().winText + "\""));
		assertTrue(result, result.contains("text \"過關!\""));
		// A cleared stage shows no CloseButton3, unlike a lost duel.
		assertFalse(result, result.contains("button CloseButton3"));
		// Three won duels give wcCounter and mkCounter 3 each, and "s1" at 1 marks stage one open.
		assertEquals(3, SaveData.getInstance().wcCounter.getIntValue());
		assertEquals(3, SaveData.getInstance().mkCounter.getIntValue());
		assertEquals(1, SaveData.getInstance().playerSave.getInt("s1"));
		// Drum rounds far over 1000 points unlock the push titles 20 and 21.
		assertEquals(1, SaveData.getInstance().getTitleUnlock(21));

		// 770,445 continues from the clear screen back to stage select.
		game.tap(770, 445);
		game.waitFor(1);
		String stages = game.screen();
		assertTrue(stages, game.activity.currentScene instanceof StageScene);
		assertTrue(stages, stages.contains("button StageSelectButton1 taiko"));
		game.stop();
	}
}
