package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welmelor.lib.YoActivity;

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

	/** From the title to the given stage's drum on the map. */
	private void toStage(float x, float y) {
		game = new Harness(true);
		assertTrue(game.waitUntil(() -> game.activity.currentScene instanceof TitleScene, 120));
		game.waitFor(1);
		game.tap(600, 40);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof StageScene);
		game.tap(x, y);
	}

	/** One duel: the drum round is played when drums is set, then the result shows. */
	private String duel(boolean drums) {
		assertTrue(game.waitUntil(() -> SceneManager.getInstance().isShown("push"), 60));
		while (drums && SceneManager.getInstance().isShown("push") && !game.screen().contains("popup skill:")) {
			// The drum of the first row button not struck yet.
			Matcher m = ROW.matcher(game.screen());
			if (m.find()) {
				float[] drum = DRUMS[Integer.parseInt(m.group(1))];
				game.tap(drum[0], drum[1]);
			}
			game.waitFor(0.1);
		}
		assertTrue(game.waitUntil(() -> game.screen().contains("popup res:"), 60));
		game.waitFor(2);
		return game.screen();
	}

	/** Wins the stage's three duels, continuing after each. */
	private String winStage() {
		for (int won = 1; won < 3; won++) {
			String result = duel(true);
			assertTrue(result, result.contains("text \"繼續\""));
			game.tap(770, 445);
		}
		return duel(true);
	}

	@Test
	public void wonStageZeroOpensStageOne() {
		toStage(70, 360);
		String result = winStage();
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().name + "\""));
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().winText + "\""));
		assertTrue(result, result.contains("text \"過關!\""));
		assertFalse(result, result.contains("button CloseButton3"));
		assertEquals(3, SaveData.getInstance().wcCounter.getIntValue());
		assertEquals(3, SaveData.getInstance().mkCounter.getIntValue());
		assertEquals(1, SaveData.getInstance().playerSave.getInt("s1"));
		// Drum rounds far over 1000 points unlock the push titles 20 and 21.
		assertEquals(1, SaveData.getInstance().getTitleUnlock(21));

		game.tap(770, 445);
		game.waitFor(1);
		String stages = game.screen();
		assertTrue(stages, game.activity.currentScene instanceof StageScene);
		assertTrue(stages, stages.contains("button StageSelectButton1 taiko"));
		game.stop();
	}

	@Test
	public void wonLastStageShowsTheEnding() {
		game = new Harness(true);
		assertTrue(game.waitUntil(() -> game.activity.currentScene instanceof TitleScene, 120));
		synchronized (YoActivity.engine) {
			SaveData.getInstance().playerSave.setInt("s9", 1);
		}
		game.waitFor(1);
		game.tap(600, 40);
		game.waitFor(1);
		game.tap(611, 410);
		winStage();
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

	@Test
	public void lostDuelShowsTheLoseResultAndContinueBringsTheNextOpponent() {
		toStage(70, 360);
		// No drum is hit: the rival's score, or the tie at zero, wins.
		String result = duel(false);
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
