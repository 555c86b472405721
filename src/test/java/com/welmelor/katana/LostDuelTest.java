package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SaveData;
import unnamed.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class LostDuelTest {

	@Test
	public void lostDuelShowsTheLoseResultAndContinueBringsTheNextOpponent() {
		Harness game = Play.toTitle();
		game.tap(600, 40);
		game.waitFor(1);
		game.tap(70, 360);
		// No drum is hit: the rival's score, or the tie at zero, wins.
		String result = Play.duel(game, false);
		assertTrue(result, result.contains("background colour 255,0,0"));
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().loseText + "\""));
		assertTrue(result, result.contains("button CloseButton3 button at 10,5"));
		assertEquals(1, SaveData.getInstance().lcCounter.getIntValue());
		assertEquals(0, SaveData.getInstance().mktCounter.getIntValue());

		game.tap(70, 445);
		assertFalse(SceneManager.getInstance().isShown("res"));
		assertTrue(game.waitUntil(() -> SceneManager.getInstance().isShown("talk"), 30));
		game.stop();
	}
}
