/*
 * Plays one lost and one won duel in stage play, starting from a fresh game that Play.toTitle
 * brings to the title screen. Each step taps a screen position and then waits on the rendered
 * screen text. The test checks the red result screen and SaveData's counters after the loss, then
 * continues and wins the next duel.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SaveData;

@RunWith(RobolectricTestRunner.class)
public class LostDuelTest {

	@Test
	public void lostDuelShowsTheLoseResultAndContinueBringsTheNextOpponentOnAClearedStage() {
		Harness game = Play.toTitle();
		game.tap(600, 40);
		game.waitFor(1);
		game.tap(70, 360);
		// No drum is hit: the rival's score, or the tie at zero, wins.
		String result = Play.duel(game, false);
		assertTrue(result, result.contains("background colour 255,0,0"));
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().loseText + "\""));
		assertTrue(result, result.contains("button CloseButton3 button at 10,5"));
		// After one lost duel lcCounter reads 1 and mktCounter stays at 0.
		assertEquals(1, SaveData.getInstance().lcCounter.getIntValue());
		assertEquals(0, SaveData.getInstance().mktCounter.getIntValue());

		// The continue tap must close the result popup at once, before the next talk popup arrives
		// within 30 seconds.
		game.tap(70, 445);
		assertFalse(game.screen().contains("popup res:"));
		assertTrue(game.waitUntil(() -> game.screen().contains("popup talk:"), 30));
		// The next duel starts on the white backdrop with both fighters back in their stance.
		String next = game.screen();
		assertTrue(next, next.contains("background colour 255,255,255"));
		assertTrue(next, next.contains("sprite ws tile 0 at 26,275") && next.contains("sprite ws flipped tile 0 at 697,275"));
		String won = Play.duel(game, true);
		assertTrue(won, won.contains("background colour 255,255,255") && won.contains("text \"繼續\""));
		game.stop();
	}
}
