/*
 * Checks the character shop that opens from the title: browsing, a purchase refused for lack of
 * money, and a purchase paid through WalletServer. Before entering, toShop writes the wallet
 * account into the "info" .usr save under "a"; with no account the balance shows 0. The balance
 * text is waited for, since it is shown only after the scene has opened.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welmelor.lib.YoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.WalletServer;
import unnamed.CharSelectScene;
import unnamed.SaveData;
import unnamed.SaveFileManager;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/**
	 * A null account leaves the phone without a wallet account.
	 */
	private Harness toShop(String account) {
		Harness game = Play.toTitle();
		if (account != null) {
			// The wallet app's account on the phone.
			synchronized (YoActivity.engine) {
				SaveFileManager.getInstance().openFile("info", ".usr").setStringAndSave("a", account);
			}
		}
		game.tap(600, 440);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof CharSelectScene);
		return game;
	}

	@Test
	public void ownedCharacterIsChosenAndALockedOneCannotBeBoughtWithoutMoney() throws Exception {
		Harness game = toShop(null);
		String shop = game.screen();
		assertTrue(shop, shop.contains("sprite char1 at 90,53"));
		assertFalse(shop, shop.contains("button BuyButton"));
		// Without a wallet account the balance is 0.
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"0\" SufaB30 at 480,63"), 10));

		// Tapping back from char1 shows char6, priced at $1000 with a BuyButton. Two forward taps
		// then show char1 and char2, so paging runs both ways around the list.
		game.tap(275, 450);
		shop = game.screen();
		assertTrue(shop, shop.contains("sprite char6 at 90,53"));
		assertTrue(shop, shop.contains("text \"將軍\""));
		assertTrue(shop, shop.contains("button BuyButton button at 470,320"));
		assertTrue(shop, shop.contains("text \"$1000\""));
		game.tap(600, 450);
		assertTrue(game.screen().contains("sprite char1 at 90,53"));
		game.tap(600, 450);
		assertTrue(game.screen().contains("sprite char2 at 90,53"));

		// 530,345 opens the purchase confirmation and 470,345 confirms; with a balance of 0 the
		// shop answers with the shortage text and ct2 stays 0.
		game.tap(530, 345);
		shop = game.screen();
		assertTrue(shop, shop.contains("text \"確定購買?\""));
		assertTrue(shop, shop.contains("button ConfirmBuyButton"));
		game.tap(470, 345);
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"金額不足\""), 10));
		assertEquals(0, SaveData.getInstance().playerSave.getInt("ct2"));
		game.stop();
	}

	@Test
	public void purchaseWithABalanceOwnsTheCharacter() throws Exception {
		// The balance is set on the server before the game reads it for the "tester" account.
		WalletServer.setBalance("tester", 2500);
		Harness game = toShop("tester");
		game.tap(600, 450);
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"2500\" SufaB30 at 480,63"), 10));

		// The wallet's socket is down: the purchase goes through its web access point.
		WalletServer.stop();
		try {
			game.tap(530, 345);
			game.tap(470, 345);
			assertTrue(game.waitUntil(() -> game.screen().contains("button SelectCharButton button at 470,320"), 10));
		} finally {
			// Restarting in finally keeps the wallet up for the checks below and for other tests,
			// even if the purchase fails.
			WalletServer.start();
		}
		// ct2 at 1 marks char2 as owned. The purchase also unlocks title 16 and logs a first GAV2
		// line that ends with " [char2]".
		assertEquals(1, SaveData.getInstance().playerSave.getInt("ct2"));
		assertEquals(1, SaveData.getInstance().getTitleUnlock(16));
		assertTrue(ShadowLog.getLogsForTag("GAV2").get(0).msg.endsWith(" [char2]"));

		// The SelectCharButton now sits at 530,345; tapping it sets "ct" to 2, and the title
		// reached through 60,445 draws char2.
		game.tap(530, 345);
		assertEquals(2, SaveData.getInstance().playerSave.getInt("ct"));
		game.tap(60, 445);
		game.waitFor(1);
		assertTrue(game.screen().contains("sprite char2 at 0,0 506x480"));
		// Back in the shop, the wallet holds what is left.
		game.tap(600, 440);
		// The balance drops from 2500 to 1500 after the purchase.
		assertTrue(game.waitUntil(() -> game.screen().contains("text \"1500\" SufaB30 at 480,63"), 10));
		game.stop();
	}
}
