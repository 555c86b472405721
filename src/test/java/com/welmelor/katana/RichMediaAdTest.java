/*
 * Runs the ORMMA rich-media view and the KuAD banner inside AdHubExample's activity; @Before
 * starts a fresh host for each test. showOrmma puts an OrmmaView in a 320x50 FrameLayout, loads
 * its page and waits for the state event. The checks then read Robolectric's WebView shadow: the
 * last URL loaded, the JavaScript interfaces registered and the WebViewClient. host.started()
 * returns the log of the activities the ads asked to start.
 */
package com.welmelor.katana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import com.ormma.view.OrmmaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSharedState;
import unnamed.DisplayBridge;

/** The bundled ORMMA rich-media view and KuAD banner, as the library example puts them in an activity. */
@RunWith(RobolectricTestRunner.class)
public class RichMediaAdTest {
	/**
	 * JUnit makes a new test instance for each test, so each test gets its own host.
	 */
	private final AdHubExample host = new AdHubExample();
	private OrmmaView ormma;

	@Before
	public void start() {
		host.start();
	}

	private void showOrmma() {
		// The view is also stored on host, where AdHubExample can reach it.
		ormma = host.ormma = new OrmmaView(host.activity);
		FrameLayout root = new FrameLayout(host.activity);
		// The 320x50 layout size is the size the state event must report.
		root.addView(ormma, new FrameLayout.LayoutParams(320, 50));
		host.activity.setContentView(root);
		ormma.show("http://ad.ormma.example/ormma/ad.html");
		// String.valueOf turns a still-null last URL into "null", so polling before any load does
		// not throw.
		assertTrue(host.waitFor(() -> String.valueOf(shadowOf(ormma).getLastLoadedUrl()).contains("fireChangeEvent"), 5));
	}

	@Test
	public void ormmaViewLoadsItsPageAndSendsItsStateWithItsSize() {
		showOrmma();
		assertEquals("http://ad.ormma.example/ormma/ad.html", AdHubExample.page(ormma));
		String event = shadowOf(ormma).getLastLoadedUrl();
		assertTrue(event, event.contains("state: 'default', size: { width: 320, height: 50 }"));
		assertTrue(shadowOf(ormma).getJavascriptInterface("ORMMALocationControllerBridge") != null);
	}

	@Test
	public void linksAreRoutedByTheirScheme() {
		showOrmma();
		// Each link, tel, mailto and http, is taken over by the client, which returns true. Each
		// becomes one activity start: DIAL for tel and VIEW for the others, logged in the order
		// given.
		for (String link : new String[] {"tel:0212345678", "mailto:ads@example.com", "http://ad.ormma.example/ormma/more.html"})
			assertTrue(shadowOf(ormma).getWebViewClient().shouldOverrideUrlLoading(ormma, link));
		assertEquals("asks to start: android.intent.action.DIAL tel:0212345678 \n"
			+ "asks to start: android.intent.action.VIEW mailto:ads@example.com \n"
			+ "asks to start: android.intent.action.VIEW http://ad.ormma.example/ormma/more.html \n", host.started());
	}

	@Test
	public void openShowsTheInAppBrowserUntilClosed() {
		showOrmma();
		((DisplayBridge) shadowOf(ormma).getJavascriptInterface("ORMMADisplayControllerBridge")).open("http://ad.ormma.example/ormma/more.html");
		String browsed = host.started();
		assertTrue(browsed, browsed.endsWith("tap Close\n  the browser finishes\n"));
	}

	@Test
	public void expandCoversTheScreenAndCloseRestoresTheBanner() {
		showOrmma();
		((DisplayBridge) shadowOf(ormma).getJavascriptInterface("ORMMADisplayControllerBridge")).expand("http://ad.ormma.example/ormma/big.html");
		assertTrue(host.waitFor(() -> host.activity.findViewById(101) != null, 2));
		AdHubExample.find(host.activity.findViewById(101), android.widget.Button.class).performClick();
		assertTrue(host.waitFor(() -> host.activity.findViewById(101) == null, 2));
		assertEquals(View.VISIBLE, ormma.getVisibility());
	}

	@Test
	public void kuadBannerSendsItsPositionAndKeepsWhatTheRegisterSays() {
		// The register URL carries the device id, the apid and the position. The position values
		// are URL-encoded inside an already encoded value, so the comma in addr appears as %252C.
		// lastUrl holds the page the register answered with.
		host.kuad("game");
		assertTrue(AdSharedState.lastAdInfo, AdSharedState.lastAdInfo.startsWith("http://ad.kuad.example/register?info=uuid%3D3f2a9c41d07e6b85%26apid%3Dgame"));
		assertTrue(AdSharedState.lastAdInfo, AdSharedState.lastAdInfo.contains("lon%3D121.565%26lat%3D25.033%26acc%3D30.0%26addr%3D25.033%252C121.565"));
		assertEquals("http://ad.kuad.example/ad/game.html", AdSharedState.lastUrl);
	}

	@Test
	public void kuadRegisterWithoutAPageShowsNone() {
		// For "none" the register gives no page: lastUrl stays empty and no visible WebView is
		// found under the content view.
		host.kuad("none");
		assertEquals("", AdSharedState.lastUrl);
		assertNull(AdHubExample.find(host.activity.findViewById(android.R.id.content), (android.webkit.WebView w) -> w.getVisibility() == View.VISIBLE));
	}
}
