package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SaveData;
import unnamed.SceneManager;
import unnamed.StageScene;
import unnamed.TitleScene;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {
	/** Where the drums that match tiles 0 to 3 are. */
	private static final float[][] DRUMS = { { 126, 309 }, { 264, 414 }, { 534, 414 }, { 665, 309 } };
	private static final Pattern ROW = Pattern.compile("      sprite pushBtn tile (\\d) at \\d+,65 70x70\\n");

	private Harness game;

	private void toStage0() {
		game = new Harness(true);
		assertTrue(game.screen(), game.waitUntil(() -> game.activity.currentScene instanceof TitleScene, 120));
		game.waitFor(1);
		game.tap(600, 40);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof StageScene);
		game.tap(70, 360);
		assertTrue(game.waitUntil(() -> SceneManager.getInstance().isShown("push"), 60));
	}

	/** Hits, for the drum round, the drum of the first row button not yet struck. */
	private void playDrums() {
		while (SceneManager.getInstance().isShown("push") && !game.screen().contains("popup skill:")) {
			Matcher m = ROW.matcher(game.screen());
			if (m.find()) {
				float[] drum = DRUMS[Integer.parseInt(m.group(1))];
				game.tap(drum[0], drum[1]);
			}
			game.waitFor(0.1);
		}
	}

	@Test
	public void wonDuelClearsStageZeroAndOpensStageOne() {
		toStage0();
		String talk = game.screen();
		playDrums();
		assertTrue(game.waitUntil(() -> game.screen().contains("popup res:"), 60));
		game.waitFor(2);

		String result = game.screen();
		String name = SaveData.getInstance().name;
		assertTrue(result, result.contains("text \"" + name + "\""));
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().winText + "\""));
		assertTrue(result, result.contains("text \"過關!\""));
		assertFalse(result, result.contains("button CloseButton3"));
		assertEquals(1, SaveData.getInstance().wcCounter.getIntValue());
		assertEquals(1, SaveData.getInstance().playerSave.getInt("s1"));
		// A drum round far over 1000 points unlocks the push titles 20 and 21.
		assertEquals(1, SaveData.getInstance().getTitleUnlock(21));

		game.tap(770, 445);
		game.waitFor(1);
		String stages = game.screen();
		assertTrue(stages, game.activity.currentScene instanceof StageScene);
		assertTrue(stages, stages.contains("button StageSelectButton1 taiko"));
		game.stop();
	}

	@Test
	public void lostDuelShowsTheLoseResultAndContinueBringsTheNextOpponent() {
		toStage0();
		// No drum is hit: the rival's score, or the tie at zero, wins.
		assertTrue(game.waitUntil(() -> game.screen().contains("popup res:"), 60));
		game.waitFor(2);
		String result = game.screen();
		assertTrue(result, result.contains("background colour 255,0,0"));
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().loseText + "\""));
		assertTrue(result, result.contains("button CloseButton3 button at 10,5"));
		assertEquals(1, SaveData.getInstance().lcCounter.getIntValue());

		game.tap(70, 445);
		assertFalse(SceneManager.getInstance().isShown("res"));
		assertTrue(game.waitUntil(() -> SceneManager.getInstance().isShown("talk"), 30));
		game.stop();
	}
}
