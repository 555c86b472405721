package com.welmelor.katana;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SaveData;
import unnamed.TitleScene;

@RunWith(RobolectricTestRunner.class)
public class BluetoothJoinTest {

	@Test
	public void joinedDuelAnswersTheHostAndCloseLeavesForASecondDuel() {
		Harness game = Play.toTitle();
		game.tap(600, 200);
		game.waitFor(1);
		game.tap(495, 291);
		// The scan finds the other phone, which hosts: its wait comes back with this profile.
		assertTrue(game.waitUntil(() -> game.otherPhone != null, 60));
		assertTrue(game.waitUntil(() -> game.otherPhone.lastReceived.equals("WT#2.5@" + SaveData.getInstance().toSaveStringNoAccount()), 60));

		String result = Play.duel(game, false);
		assertTrue(result, result.contains("text \"好險\""));
		assertTrue(game.otherPhone.lastReceived.startsWith("OT#"));
		game.tap(70, 30);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof TitleScene);

		// A second duel in the session, hosted this time, finds the other phone again.
		OtherPhone first = game.otherPhone;
		game.tap(600, 200);
		game.waitFor(1);
		game.tap(235, 291);
		assertTrue(game.waitUntil(() -> game.otherPhone != first, 60));
		result = Play.duel(game, false);
		assertTrue(result, result.contains("text \"好險\""));
		game.stop();
	}
}
