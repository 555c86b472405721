package com.welmelor.katana;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.net.Socket;

import standin.MatchServer;
import unnamed.MatchWaitScene;

/**
 * The result's popups belong to the first activity of the process, so this runs in one of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

	@Test
	public void challengeAfterALostSoloDuelLeadsToTheWaitingRoom() throws Exception {
		Harness game = Play.toTitle();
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
