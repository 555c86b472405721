package com.welmelor.katana;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.TitleScene;

/**
 * What a player does in the tests: reach the title, play a duel, win a stage.
 */
final class Play {
	/** Where the drums that match tiles 0 to 3 are. */
	private static final float[][] DRUMS = { { 126, 309 }, { 264, 414 }, { 534, 414 }, { 665, 309 } };
	private static final Pattern ROW = Pattern.compile("      sprite pushBtn tile (\\d) at \\d+,65 70x70\\n");

	/** A new game, in fast steps, past the logo to the title screen. */
	static Harness toTitle() {
		Harness game = new Harness(true);
		assertTrue(game.waitUntil(() -> game.activity.currentScene instanceof TitleScene, 120));
		game.waitFor(1);
		return game;
	}

	/** Hits, through the drum round, the drum of the first row button not struck yet. */
	static void drums(Harness game) {
		assertTrue(game.waitUntil(() -> game.screen().contains("popup push:"), 120));
		while (game.screen().contains("popup push:") && !game.screen().contains("popup skill:")) {
			Matcher m = ROW.matcher(game.screen());
			if (m.find()) {
				float[] drum = DRUMS[Integer.parseInt(m.group(1))];
				game.tap(drum[0], drum[1]);
			}
			game.waitFor(0.1);
		}
	}

	/** One duel, its drum round played when drums is set; returns the result screen. */
	static String duel(Harness game, boolean drums) {
		if (drums) drums(game);
		assertTrue(game.waitUntil(() -> game.screen().contains("popup res:"), 120));
		game.waitFor(2);
		return game.screen();
	}

	/** Wins the stage's three duels, continuing after the first two; returns the last result. */
	static String winStage(Harness game) {
		for (int won = 1; won < 3; won++) {
			String result = duel(game, true);
			assertTrue(result, result.contains("text \"繼續\""));
			game.tap(770, 445);
		}
		return duel(game, true);
	}
}
