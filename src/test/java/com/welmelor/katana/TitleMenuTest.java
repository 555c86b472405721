/*
 * Checks the title screen's controls. Each menu button at x 600 opens its scene, and Back returns
 * to the title; the online waiting room instead keeps Back and is left by its own button. The
 * voice toggle, the page link and the rate button are checked next. Last comes the popup for an
 * unlocked title, and that the unlock is stored XOR-encoded in playerSave. open taps, waits a
 * second and compares the exact scene class.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Environment;

import com.welmelor.lib.YoActivity;

import java.io.File;
import java.nio.file.Files;

import unnamed.BaseScene;
import unnamed.BtMenuScene;
import unnamed.CharSelectScene;
import unnamed.MatchWaitScene;
import unnamed.PlayerInfoScene;
import unnamed.RankingScene;
import unnamed.SaveData;
import unnamed.SaveFile;
import unnamed.StageScene;
import unnamed.TitleScene;

@RunWith(RobolectricTestRunner.class)
public class TitleMenuTest {

	private void open(Harness game, float y, Class<? extends BaseScene> scene) {
		game.tap(600, y);
		game.waitFor(1);
		// assertEquals on the class requires the exact scene class, so a subclass would fail.
		assertEquals(scene, game.activity.currentScene.getClass());
	}

	@Test
	public void eachMenuButtonOpensItsSceneAndBackReturns() {
		Harness game = Play.toTitle();
		// Each row pairs a button's y with the scene it must open; y 120, the waiting room, is
		// tested separately below.
		Object[][] menu = { { 40f, StageScene.class }, { 200f, BtMenuScene.class }, { 280f, RankingScene.class },
			{ 360f, PlayerInfoScene.class }, { 440f, CharSelectScene.class } };
		for (Object[] item : menu) {
			// The entries come out of an Object array, so the cast to the scene class is
			// unchecked.
			open(game, (Float) item[0], (Class<? extends BaseScene>) item[1]);
			game.key(android.view.KeyEvent.KEYCODE_BACK);
			game.waitFor(1);
			assertEquals(TitleScene.class, game.activity.currentScene.getClass());
			// The activity must not be finishing after Back, so the scene handled the key and the
			// activity did not.
			assertFalse(game.activity.isFinishing());
		}
		// The online waiting room keeps Back for the duel; its own button leaves.
		open(game, 120, MatchWaitScene.class);
		// No wait is needed: the waiting room must still be current at once after Back.
		game.key(android.view.KeyEvent.KEYCODE_BACK);
		assertEquals(MatchWaitScene.class, game.activity.currentScene.getClass());
		game.tap(80, 435);
		game.waitFor(1);
		assertEquals(TitleScene.class, game.activity.currentScene.getClass());
		// On the title, Back is left to the activity, which ends.
		game.key(android.view.KeyEvent.KEYCODE_BACK);
		// Back on the title is not handled by the scene, so the activity finishes.
		assertTrue(game.activity.isFinishing());
		game.stop();
	}

	@Test
	public void soundToggleFacebookAndRate() {
		Harness game = Play.toTitle();
		// 458,372 is the voice toggle: tile 1 with sound off, and tile 0 again with sound back on.
		game.tap(458, 372);
		assertTrue(game.screen(), game.screen().contains("button VoiceToggleButton Voice tile 1"));
		assertFalse(game.activity.isSoundEnabled());
		game.tap(458, 372);
		assertTrue(game.screen().contains("button VoiceToggleButton Voice tile 0"));
		assertTrue(game.activity.isSoundEnabled());

		game.tap(375, 437);
		// The page button's started intent carries the page URL.
		assertTrue(game.startedIntents().contains("http://www.facebook.com/pages/ExampleGames/100000000000000?ref=stream"));
		game.tap(455, 437);
		// The rate tap leaves the activity finishing.
		assertTrue(game.activity.isFinishing());
		game.stop();
	}

	@Test
	public void unlockedTitleShowsThePopupAndIsReadBackFromTheEncodedSave() throws Exception {
		Harness game = Play.toTitle();
		// The unlock is made under the engine's lock, so it does not overlap the game thread's own
		// use of SaveData.
		synchronized (YoActivity.engine) {
			SaveData.getInstance().unlockTitle(20);
		}
		game.waitFor(0.5);
		String popup = game.screen();
		// The popup window is first drawn 227 wide; after five more seconds it is drawn at width
		// 0.
		assertTrue(popup, popup.contains("popup ach:\n    sprite window at 564,5 227x118"));
		assertTrue(popup, popup.contains("text \"太鼓入門\""));
		game.waitFor(5);
		assertTrue(game.screen().contains("sprite window at 564,5 0x118"));

		// The save file holds each line XOR-encoded; a fresh reader with the same key gets it back.
		File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/katana/playerSave.sav");
		String raw = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// The raw file must not hold the plain key, and every line must be digit groups each ended
		// by a dash.
		assertFalse(raw, raw.contains("t20"));
		assertTrue(raw, raw.matches("(\\d+-)+\n((\\d+-)+\n)*"));
		// A reader with encryption under the same key decodes the file; t21 was never set and
		// reads as 0.
		SaveFile reread = new SaveFile("playerSave").enableEncryption("katana").load();
		assertEquals(1, reread.getInt("t20"));
		assertEquals(0, reread.getInt("t21"));
		game.stop();
	}
}
