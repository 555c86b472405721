package com.welmelor.katana;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebServer;
import unnamed.StageScene;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
	/**
	 * This is the exact screen-dump line for the banner: its ad id and label, position 750,80,
	 * size 50x320 and rotation 90.
	 */
	private static final String BANNER = "  ad banner YOUR_AD_ID playing \"Hodo YOUR_AD_ID\" at 750,80 50x320 rotation 90\n";

	@Test
	public void bannerPlaysItsVideoAtTheRightEdgeAndHidesDuringTheDuel() {
		Harness game = Play.toTitle();
		assertTrue(game.screen(), game.screen().contains(BANNER));
		assertTrue(WebServer.requests().contains("ad.hodo.example/banner?id=YOUR_AD_ID"));
		assertTrue(WebServer.requests().contains("ad.hodo.example/video/YOUR_AD_ID.mp4"));

		game.tap(600, 40);
		game.waitFor(1);
		game.tap(70, 360);
		game.waitFor(1);
		// After the two taps the banner line must be gone before the duel is played.
		assertFalse(game.screen().contains("ad banner"));
		Play.duel(game, false);
		game.tap(70, 30);
		game.waitFor(1);
		// Once the stage scene is back, the same banner line must show again.
		assertTrue(game.activity.currentScene instanceof StageScene);
		assertTrue(game.screen().contains(BANNER));
		game.stop();
	}

	@Test
	public void tappedBannerPlaysFullScreenWithSoundTrackingAndClose() {
		Harness game = Play.toTitle();
		game.tap(775, 240);
		// The video must start muted over the whole 800x480 screen, with stage music stopped; the
		// tap at 16,24 turns sound on.
		assertTrue(game.waitUntil(() -> game.screen().contains("activity SplashaActivity over the game\n  video playing, muted at 0,0 800x480\n"), 10));
		assertFalse(game.screen().contains("music stage"));
		game.tap(16, 24);
		assertTrue(game.screen(), game.screen().contains("video playing, sound on"));

		// A tap in the middle of the video must start a VIEW intent for the ad page and send the
		// openVideoAdView tracking hit; the tap at 788,24 then closes it and brings back the
		// banner and stage music.
		game.tap(400, 240);
		assertTrue(game.startedIntents().contains("started android.intent.action.VIEW http://ad.hodo.example/page/YOUR_AD_ID"));
		assertTrue(game.waitUntil(() -> WebServer.requests().toString().contains("ad.hodo.example/track?e=openVideoAdView"), 10));
		game.tap(788, 24);
		game.waitFor(1);
		assertTrue(game.screen(), game.screen().contains(BANNER + "  music stage\n"));
		game.stop();
	}
}
