/*
 * Plays AdHub video ads in the host activity of AdHubExample, with a fresh host for each test
 * through @Before. showAd asks AdHub for an inventory id and checks that the started activity has
 * mode 1002 and subMode 16. host.play runs an intent and returns a timed log of screens, requests
 * and taps, which the tests search. The tests cover a linear ad with a skip countdown and
 * tracking, a clicked video banner, an overlay banner, and invalid VAST.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdHub;

/** The bundled AdHub library's VAST video ads, played as the library example plays them. */
@RunWith(RobolectricTestRunner.class)
public class VastVideoTest {
	private final AdHubExample host = new AdHubExample();

	@Before
	public void start() {
		host.start();
	}

	private Intent showAd(String inventoryId) {
		// CONTENT is the content video that plays after the ad.
		new AdHub(host.activity, inventoryId).showAd(AdHubExample.CONTENT, "");
		Intent intent = shadowOf(host.activity.getApplication()).getNextStartedActivity();
		assertEquals(1002, intent.getIntExtra("mode", 0));
		assertEquals(16, intent.getIntExtra("subMode", 0));
		return intent;
	}

	@Test
	public void linearAdCountsDownToSkipSendsItsTrackingThenTheContentPlaysWithItsControls() {
		String played = host.play(showAd("vast"));
		assertTrue(played, played.contains("request?id=vast&s=480x800&"));
		// The skip countdown follows ad time, not clock time. At 4 s, after a pause tap, 2 s of ad
		// have played, so skip is 5 - 2 = 3 s away. By 8 s, 5 s have played and Skip is offered.
		assertTrue(played, played.contains("1 s: [video playing] \"Ad 0 / 10 s\" \"Skip in 5 s\"\n"));
		assertTrue(played, played.contains("imp?id=vast&video=1\n"));
		assertTrue(played, played.contains("tap the ad (pause)\n  4 s: \"Ad 2 / 10 s\" \"Skip in 3 s\"\n"));
		assertTrue(played, played.contains("8 s: [video playing] \"Ad 5 / 10 s\" \"Skip\"\n"));
		// Each quartile event and the final complete must be tracked once.
		for (String event : new String[] {"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"})
			assertTrue(played, played.contains("track?id=vast&e=" + event + "\n"));
		assertTrue(played, played.contains("requested: ad.samsungadhub.com/video/content.mp4\n"));
		assertTrue(played, played.contains("tap pause\n  14 s: [paused screen] \"▶ Play\" [control bar] [play]"));
		// The seek from 0:05 shows a second later as 0:16: the 10 s jump plus one second of play.
		assertTrue(played, played.contains("tap +10 s\n  20 s: [video playing] [control bar] [pause] \"-10 s\" \"+10 s\" \"0:05 / 0:20\" \"More\"\n"
			+ "  21 s: [video playing] [control bar] [pause] \"-10 s\" \"+10 s\" \"0:16 / 0:20\""));
		// Back during the content ends the ad activity.
		assertTrue(played, played.endsWith("back\n  the ad activity finishes\n"));
	}

	@Test
	public void videoBannerClickPlaysTheAdAloneSkippableAtOnceAndClosesAtItsEnd() {
		host.show("video");
		host.tap(host.view);
		Intent intent = shadowOf(host.activity.getApplication()).getNextStartedActivity();
		// A clicked banner starts the player with subMode 1000; the ad can be skipped at once and
		// sends no tracking.
		assertEquals(1000, intent.getIntExtra("subMode", 0));
		String played = host.play(intent);
		assertTrue(played, played.contains("1 s: [video playing] \"Ad 0 / 10 s\" \"Skip\"\n"));
		assertFalse(played, played.contains("track?"));
		assertTrue(played, played.endsWith("the ad activity finishes\n"));
	}

	@Test
	public void overlayBannerShowsForItsTimeAndOpensItsPage() {
		String played = host.play(showAd("overlay"));
		// The overlay banner is drawn at 2 s, and tapping it starts a VIEW of its page; by 10 s
		// only the control bar is shown over the video.
		assertTrue(played, played.contains("2 s: [video playing] [overlay banner]"));
		assertTrue(played, played.contains("tap the overlay banner\nasks to start: android.intent.action.VIEW http://ad.samsungadhub.com/landing/overlay"));
		assertTrue(played, played.contains("10 s: [video playing] [control bar]"));
	}

	@Test
	public void invalidVastPlaysTheContentAlone() {
		String played = host.play(showAd("invalid"));
		// Invalid VAST shows no ad text: the content plays from 0:00 with its controls from the
		// first second.
		assertFalse(played, played.contains("Ad 0"));
		assertTrue(played, played.contains("1 s: [video playing] [control bar] [pause] \"-10 s\" \"+10 s\" \"0:00 / 0:20\""));
	}
}
