/*
 * Tests the online duel against live MatchServer and WebServer. The first test plays a duel
 * against the server's opponent and is ranked. It then requeues, leaves a lost duel from its
 * result and reads its own row in the ranking. The second stops both servers to see the connection
 * failure message and the placeholder ranking pages. It restarts them in finally, so the tests
 * that follow find them up again.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MatchServer;
import standin.WebServer;
import unnamed.MatchWaitScene;
import unnamed.RankingScene;
import unnamed.SaveData;
import unnamed.TitleScene;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	@Test
	public void duelAgainstTheServersOpponentThenRequeueAndRanking() {
		Harness game = Play.toTitle();
		game.tap(600, 120);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof MatchWaitScene);
		// The waiting room shows the online count line first and its waiting text at the same
		// time.
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"在線人數: 約"), 10));
		assertTrue(game.screen().contains("text \"等待對手中...\""));

		// No other player queues: the server's own opponent comes.
		assertTrue(game.waitUntil(() -> game.screen().contains("popup talk:"), 120));
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"道場師範\""), 20));
		Play.drums(game);
		// The rival's score comes from the server, relayed as OT#.
		final MatchWaitScene scene = (MatchWaitScene) game.activity.currentScene;
		// The scene is held in a final local so the polling lambda can read it; getProgress must
		// reach the rival's 1000 points within 10 seconds.
		assertTrue(game.waitUntil(() -> scene.getProgress() >= 1000, 10));
		// mine is read once the drum round is over, so the result must show both it and the
		// rival's score as "N 分" texts.
		int mine = SaveData.getInstance().scoreCounter.getIntValue();
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"" + scene.getProgress() + " 分\"")
			&& game.screen().contains("text \"" + mine + " 分\""), 30));
		assertTrue(game.waitUntil(() -> game.screen().contains("popup res:"), 60));
		// The two extra seconds let the result screen finish before SaveData's ranking counter and
		// title unlocks are read.
		game.waitFor(2);
		// The score was ranked: the only one, so first, which unlocks titles 18 and 19.
		assertEquals(1, SaveData.getInstance().rCounter.getIntValue());
		assertEquals(1, SaveData.getInstance().getTitleUnlock(19));

		// Continue queues again; the next duel, lost without a drum, is left from its result.
		game.tap(770, 445);
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"等待對手中...\""), 10));
		assertTrue(game.waitUntil(() -> game.screen().contains("popup talk:"), 120));
		// A lost result shows CloseButton3, as in LostDuelTest; tapping at 70,30 leaves it for the
		// title.
		assertTrue(game.waitUntil(() -> game.screen().contains("button CloseButton3 button at 10,5"), 120));
		game.tap(70, 30);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof TitleScene);

		// The ranking is at y 280 on the title; the player's name and score must fill the first
		// row at y 41.
		game.tap(600, 280);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof RankingScene);
		String name = SaveData.getInstance().name;
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"" + name + "\" SufaB30 at 230,41"), 10));
		assertTrue(game.screen().contains("text \"" + mine + "\" SufaB30 at 580,41"));
		game.stop();
	}

	@Test
	public void serversDownShowTheFailureAndThePlaceholders() throws Exception {
		Harness game = Play.toTitle();
		// With both servers stopped before the online tap, the failure message must appear within
		// 30 seconds.
		MatchServer.stop();
		WebServer.stop();
		try {
			game.tap(600, 120);
			assertTrue(game.waitUntil(() -> game.screen().contains("text \"連線失敗，伺服器調整中\""), 30));
			// 80,435 is the waiting room's own leave button, as TitleMenuTest also uses it.
			game.tap(80, 435);
			game.waitFor(1);
			game.tap(600, 280);
			game.waitFor(1);
			// With no server the ranking is filled with placeholder rows. After the tap at 600,450
			// the first row is Player10 and a "2" is drawn in SufaB40. Two taps at 275,450 then
			// move the first row to Player90.
			game.tap(600, 450);
			String ranking = game.screen();
			assertTrue(ranking, ranking.contains("text \"Player10\" SufaB30 at 230,41"));
			assertTrue(ranking, ranking.contains("text \"2\" SufaB40"));
			game.tap(275, 450);
			game.tap(275, 450);
			assertTrue(game.screen().contains("text \"Player90\" SufaB30 at 230,41"));
		} finally {
			game.stop();
			// Restarting the servers in finally keeps them up even when an assertion above fails.
			Harness.startServers();
		}
	}
}
