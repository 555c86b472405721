package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.MatchServer;
import standin.WebServer;
import unnamed.MatchWaitScene;
import unnamed.RankingScene;
import unnamed.SaveData;
import unnamed.SceneManager;
import unnamed.TitleScene;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	private static final float[][] DRUMS = { { 126, 309 }, { 264, 414 }, { 534, 414 }, { 665, 309 } };
	private static final Pattern ROW = Pattern.compile("      sprite pushBtn tile (\\d) at \\d+,65 70x70\\n");

	private Harness toTitle() {
		Harness game = new Harness(true);
		assertTrue(game.waitUntil(() -> game.activity.currentScene instanceof TitleScene, 120));
		game.waitFor(1);
		return game;
	}

	@Test
	public void duelAgainstTheServersOpponentThenRequeueAndRanking() {
		Harness game = toTitle();
		game.tap(600, 120);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof MatchWaitScene);
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"在線人數: 約"), 10));
		assertTrue(game.screen().contains("text \"等待對手中...\""));

		// No other player queues: the server's own opponent comes.
		assertTrue(game.waitUntil(() -> SceneManager.getInstance().isShown("talk"), 120));
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"道場師範\""), 20));
		assertTrue(game.waitUntil(() -> SceneManager.getInstance().isShown("push"), 60));
		while (SceneManager.getInstance().isShown("push") && !game.screen().contains("popup skill:")) {
			Matcher m = ROW.matcher(game.screen());
			if (m.find()) game.tap(DRUMS[Integer.parseInt(m.group(1))][0], DRUMS[Integer.parseInt(m.group(1))][1]);
			game.waitFor(0.1);
		}
		// The rival's score comes from the server, relayed as OT#.
		final MatchWaitScene scene = (MatchWaitScene) game.activity.currentScene;
		assertTrue(game.waitUntil(() -> scene.getProgress() >= 1000, 10));
		int mine = SaveData.getInstance().scoreCounter.getIntValue();
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"" + scene.getProgress() + " 分\"")
			&& game.screen().contains("text \"" + mine + " 分\""), 30));
		assertTrue(game.waitUntil(() -> game.screen().contains("popup res:"), 60));
		game.waitFor(2);
		// The score was ranked: the only one, so first, which unlocks titles 18 and 19.
		assertEquals(1, SaveData.getInstance().rCounter.getIntValue());
		assertEquals(1, SaveData.getInstance().getTitleUnlock(19));

		// Continue queues again; the next duel, lost without a drum, is left from its result.
		game.tap(770, 445);
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"等待對手中...\""), 10));
		assertTrue(game.waitUntil(() -> SceneManager.getInstance().isShown("talk"), 120));
		assertTrue(game.waitUntil(() -> game.screen().contains("button CloseButton3 button at 10,5"), 120));
		game.tap(70, 30);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof TitleScene);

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
		Harness game = toTitle();
		MatchServer.stop();
		WebServer.stop();
		try {
			game.tap(600, 120);
			assertTrue(game.waitUntil(() -> game.screen().contains("text \"連線失敗，伺服器調整中\""), 30));
			game.tap(80, 435);
			game.waitFor(1);
			game.tap(600, 280);
			game.waitFor(1);
			game.tap(600, 450);
			String ranking = game.screen();
			assertTrue(ranking, ranking.contains("text \"Player10\" SufaB30 at 230,41"));
			assertTrue(ranking, ranking.contains("text \"2\" SufaB40"));
			game.tap(275, 450);
			game.tap(275, 450);
			assertTrue(game.screen().contains("text \"Player90\" SufaB30 at 230,41"));
		} finally {
			game.stop();
			Harness.startServers();
		}
	}

	@Test
	public void challengeAfterALostSoloDuelLeadsToTheWaitingRoom() throws Exception {
		Harness game = toTitle();
		game.tap(600, 40);
		game.waitFor(1);
		game.tap(70, 360);
		// The duel is lost without a drum; while its result comes, another player waits online.
		assertTrue(game.waitUntil(() -> game.screen().contains("background colour 255,0,0"), 120));
		try (Socket other = new Socket("server.example", 4031)) {
			DataOutputStream out = new DataOutputStream(other.getOutputStream());
			out.writeUTF("PI#" + MatchServer.HOUSE);
			out.writeUTF("CH");
			out.flush();
			assertTrue(game.waitUntil(() -> game.screen().contains("sprite window at -20,155 840x170"), 30));
		}
		assertTrue(game.screen().contains("text \"有人想挑戰你!\""));
		game.tap(120, 270);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof MatchWaitScene);
		game.stop();
	}
}
