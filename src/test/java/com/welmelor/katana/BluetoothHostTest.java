package com.welmelor.katana;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BtMenuScene;
import unnamed.BtWaitScene;
import unnamed.SaveData;

@RunWith(RobolectricTestRunner.class)
public class BluetoothHostTest {

	@Test
	public void hostedDuelIsDecidedByThePeersScore() {
		Harness game = Play.toTitle();
		game.tap(600, 200);
		// Bluetooth is off: the game asks to turn it on, and the user agrees.
		assertTrue(game.startedIntents().contains("started android.bluetooth.adapter.action.REQUEST_ENABLE"));
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof BtMenuScene);

		game.tap(235, 291);
		assertTrue(game.startedIntents().contains("started android.bluetooth.adapter.action.REQUEST_DISCOVERABLE"));
		assertTrue(game.waitUntil(() -> game.otherPhone != null, 60));
		assertTrue(game.activity.currentScene instanceof BtWaitScene);
		// The host sends its wait and profile; the peer's answer starts the duel on both.
		assertTrue(game.waitUntil(() -> game.otherPhone.lastReceived.startsWith("WT#"), 60));
		assertTrue(game.otherPhone.lastReceived.endsWith("@" + SaveData.getInstance().toSaveStringNoAccount()));
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"對岸劍客\""), 60));

		Play.drums(game);
		assertTrue(game.waitUntil(() -> game.otherPhone.lastReceived.startsWith("OT#"), 60));
		String result = Play.duel(game, false);
		// Far over the peer's 1200.
		assertTrue(result, result.contains("text \"" + SaveData.getInstance().winText + "\""));
		assertTrue(result, result.contains("text \"下次再來\""));
		assertTrue(game.screen().contains("popup res:"));
		game.stop();
	}
}
