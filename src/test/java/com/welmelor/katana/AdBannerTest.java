package com.welmelor.katana;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;

import com.hodo.SplashaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebServer;
import unnamed.StageScene;
import unnamed.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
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
		assertFalse(game.screen().contains("ad banner"));
		Play.duel(game, false);
		game.tap(70, 30);
		game.waitFor(1);
		assertTrue(game.activity.currentScene instanceof StageScene);
		assertTrue(game.screen().contains(BANNER));
		game.stop();
	}

	@Test
	public void tappedBannerPlaysFullScreenWithSoundTrackingAndClose() {
		Harness game = Play.toTitle();
		game.tap(775, 240);
		assertTrue(game.waitUntil(() -> game.startedIntents().contains("started com.hodo.SplashaActivity"), 10));
		SplashaActivity splash = Robolectric.buildActivity(SplashaActivity.class, new Intent(game.activity, SplashaActivity.class)).setup().get();
		// The device makes the video's surface.
		for (SurfaceHolder.Callback c : shadowOf(splash.surface).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(splash.surface.getHolder());
		}
		assertTrue(VideoPlayer.mediaPlayer.isPlaying());
		assertFalse(splash.soundOn);
		splash.soundButton.performClick();
		assertTrue(splash.soundOn);

		splash.surface.performClick();
		Intent page = shadowOf(splash).getNextStartedActivity();
		assertTrue(page.getDataString(), "http://ad.hodo.example/page/YOUR_AD_ID".equals(page.getDataString()));
		assertTrue(game.waitUntil(() -> WebServer.requests().toString().contains("ad.hodo.example/track?e=openVideoAdView"), 10));
		splash.closeButton.performClick();
		assertTrue(splash.isFinishing());
		game.stop();
	}
}
