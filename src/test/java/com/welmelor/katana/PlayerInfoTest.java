/*
 * Checks the player info scene that opens from the title. Texts typed into the name, skill and
 * greeting fields are drawn and written to the "text" save, and the skill is cut to 16 bytes. In
 * ItemSelectScene only an unlocked title can be chosen, and the choice is stored under "t". A
 * field is edited by tapping it and then calling Harness.type.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welmelor.lib.YoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ItemSelectScene;
import unnamed.PlayerInfoScene;
import unnamed.SaveData;
import unnamed.SaveFile;

@RunWith(RobolectricTestRunner.class)
public class PlayerInfoTest {

	/**
	 * The shared entry for both tests: opens the info screen from the title and checks the scene
	 * class.
	 */
	private Harness toInfo() {
		Harness game = Play.toTitle();
		game.tap(600, 360);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof PlayerInfoScene);
		return game;
	}

	@Test
	public void editedTextsShowAndAreSavedWithinTheirLimits() {
		Harness game = toInfo();
		String info = game.screen();
		assertTrue(info, info.contains("text \"" + SaveData.getInstance().name + "\" SufaB30 at 70,20"));
		assertTrue(info, info.contains("text \"勝率 0%\""));

		game.tap(470, 33);
		// type reports whether an input window was open, so asserting it also proves the tap hit
		// the field.
		assertTrue(game.type("宮本武藏"));
		// The title's music plays on once the input window has closed.
		assertTrue(game.screen(), game.screen().contains("  music stage\n"));
		game.tap(470, 93);
		assertTrue(game.type("abcdefghijklmnopqrstuvwxyz"));
		game.tap(695, 273);
		assertTrue(game.type("@# !"));
		info = game.screen();
		assertTrue(info, info.contains("text \"宮本武藏\" SufaB30 at 70,20"));
		// The skill is cut to its 16 bytes; a greeting of separators only falls back to the default.
		assertTrue(info, info.contains("text \"abcdefghijklmnop\" SufaB30 at 70,80"));
		assertTrue(info, info.contains("text \"請多指教。\" SufaB30 at 110,260"));

		// A fresh SaveFile loaded by name shows the values reached storage and are not only held
		// in memory.
		SaveFile reread = new SaveFile("text").load();
		assertEquals("宮本武藏", reread.getStringOrDefault("name", ""));
		assertEquals("abcdefghijklmnop", reread.getStringOrDefault("skill", ""));
		game.stop();
	}

	@Test
	public void onlyAnUnlockedTitleCanBeChosen() {
		Harness game = toInfo();
		// The unlock is made under the engine's lock, so it does not overlap the game thread's own
		// use of SaveData.
		synchronized (YoActivity.engine) {
			SaveData.getInstance().unlockTitle(20);
		}
		game.tap(695, 437);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof ItemSelectScene);
		String list = game.screen();
		// The unlocked title 20 shows its label; the slot at 175,0 is still drawn as "????".
		assertTrue(list, list.contains("button SelectItemButton infoBar at 0,270 165x50\n    text \"太鼓入門\""));
		assertTrue(list, list.contains("button SelectItemButton infoBar at 175,0 165x50\n    text \"????\""));

		// 255,25 lies inside the locked slot at 175,0 to 340,50: it shows a description but
		// selects nothing. 80,295 then hits the unlocked slot at 0,270, which is drawn
		// highlighted.
		game.tap(255, 25);
		assertTrue(game.screen().contains("text \"最初的稱號。\""));
		game.tap(80, 295);
		list = game.screen();
		assertTrue(list, list.contains("button SelectItemButton infoBar at 0,270 165x50 colour 1.0,0.9,0.2"));
		assertTrue(list, list.contains("text \"打鼓分數超過 100。\""));

		// Back returns to PlayerInfoScene, which now draws the chosen title, and the save's "t"
		// entry holds 20.
		game.key(android.view.KeyEvent.KEYCODE_BACK);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof PlayerInfoScene);
		assertTrue(game.screen(), game.screen().contains("text \"太鼓入門\" SufaB40"));
		assertEquals(20, SaveData.getInstance().playerSave.getInt("t"));
		game.stop();
	}
}
