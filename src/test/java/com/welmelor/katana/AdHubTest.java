/*
 * Each test shows one kind of ad through AdHubExample, then checks the banner view's visibility,
 * the requests logged by host.requests() and the activity starts that a tap asks for. The show
 * argument picks the ad kind as the request's id. Refreshes and retries run on timers, so tests
 * move the main looper's clock forward with idleFor.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sec.android.ad.AdActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled AdHub banner library, as its example puts it in an activity. */
@RunWith(RobolectricTestRunner.class)
public class AdHubTest {
	/**
	 * JUnit makes a new test-class instance for each test, so every test gets a fresh host and its
	 * own logs.
	 */
	private final AdHubExample host = new AdHubExample();

	@Before
	public void start() {
		host.start();
	}

	@Test
	public void textAdShowsSendsItsImpressionOpensItsUrlAndRefreshes() {
		host.show("text");
		assertEquals(View.VISIBLE, host.view.getVisibility());
		assertEquals("text ad from the AdHub stand-in", AdHubExample.find(host.view, TextView.class).getText().toString());
		String requests = host.requests();
		// The checks match substrings, so the order of other query parameters does not matter; the
		// size 320x48 and the country and language codes must appear as written.
		assertTrue(requests, requests.contains("/request?id=text&s=320x48&dt=01"));
		assertTrue(requests, requests.contains("&coc=us&lnc=eng&"));
		assertTrue(requests, requests.contains("/imp?id=text"));
		host.tap(host.view);
		// started() gives each start request as one line that ends in a space and a newline.
		assertEquals("asks to start: android.intent.action.VIEW http://ad.samsungadhub.com/click?id=text&to=text \n", host.started());
		// Moving the main looper 30 seconds ahead lets the banner's refresh timer fire; waitFor
		// then polls, with 5 as its bound, until a request for the same id is logged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(host.waitFor(() -> host.requests().contains("/request?id=text"), 5));
	}

	@Test
	public void clickRedirectsToAPhoneNumberOrTheStoreAreFollowed() {
		host.show("image");
		host.tap(host.view);
		assertEquals("asks to start: android.intent.action.DIAL tel:0212345678 \n", host.started());
		host.show("carousel");
		host.tap(host.view);
		assertEquals("asks to start: samsungapps://ProductDetail/com.example.game \n", host.started());
	}

	@Test
	public void htmlAdShowsItsPageAndItsLinkOpens() {
		host.show("html");
		assertEquals(View.VISIBLE, host.view.getVisibility());
		host.tap(host.view);
		assertTrue(host.started().contains("VIEW http://ad.samsungadhub.com/landing/html"));
	}

	@Test
	public void interstitialPlaysInTheAdActivityUntilClosed() {
		host.show("interstitial");
		host.tap(host.view);
		// The interstitial's tap is recorded as a started activity on the application, and
		// getNextStartedActivity takes it from that queue.
		Intent intent = shadowOf(host.activity.getApplication()).getNextStartedActivity();
		assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
		String played = host.play(intent);
		assertTrue(played, played.contains("/imp?id=interstitial"));
		assertTrue(played, played.contains("tap Close\n  the ad activity finishes"));
	}

	@Test
	public void errorAnswerLeavesTheViewEmptyAndAsksAgainLater() {
		host.show("none");
		assertFalse(host.view.getVisibility() == View.VISIBLE);
		assertTrue(host.requests().contains("/request?id=none"));
		// A condition that never holds makes waitFor use its full bound of 1, so pending work
		// finishes; the result is ignored.
		host.waitFor(() -> false, 1);
		// After an error answer, 15 seconds on the main looper is enough for the next request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertTrue(host.waitFor(() -> host.requests().contains("/request?id=none"), 5));
		assertFalse(host.view.getVisibility() == View.VISIBLE);
	}
}
