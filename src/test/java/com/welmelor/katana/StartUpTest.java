/*
 * Starts the game with a plain Harness. It checks the logo and loading screen, and that the logo
 * is still up after three seconds. Once TitleScene is reached, it checks the title's background,
 * character, voice, page and rate buttons, and the six labelled menu buttons.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Test
	public void logoThenLoadingThenTitleScreen() {
		// Unlike Play.toTitle, which uses Harness(true), this test uses the plain constructor.
		Harness game = new Harness();
		String logo = game.screen();
		assertTrue(logo, logo.startsWith("scene GameResourceLoader"));
		assertTrue(logo, logo.contains("sprite logo.png at 272,112 256x256"));
		assertTrue(logo, logo.contains("text \"Loading...\" White24"));

		// The logo stays for at least five one-second ticks, even once loading is done.
		game.waitFor(3);
		assertTrue(game.screen().startsWith("scene GameResourceLoader"));
		assertTrue(game.waitUntil(() -> game.activity.currentScene instanceof unnamed.TitleScene, 10));
		// Half a second more lets the title draw its buttons before the dump is read.
		game.waitFor(0.5);

		String title = game.screen();
		assertTrue(title, title.contains("sprite titleBg at 0,0 800x480"));
		assertTrue(title, title.contains("sprite char1 at 0,0 506x480"));
		assertTrue(title, title.contains("button VoiceToggleButton Voice tile 0"));
		assertTrue(title, title.contains("button FacebookButton fbBtn"));
		assertTrue(title, title.contains("button RateButton rateBtn"));
		for (String label : new String[] { "單人模式", "雙人對戰", "藍牙對戰", "排行榜", "玩家資訊", "角色" }) {
			assertTrue(label, title.contains("text \"" + label + "\" SufaB40"));
		}
		// Splitting around n matches gives n+1 pieces when text follows the last one. For example,
		// "a B b B c" gives 3 pieces, so 3 - 1 = 2 buttons; here the count must be 6.
		assertEquals(6, title.split("button \\w+ titleButton").length - 1);
		game.stop();
	}
}
