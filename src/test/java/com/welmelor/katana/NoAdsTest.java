package com.welmelor.katana;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.welmelor.lib.YoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Engine;
import unnamed.Engine2;

@RunWith(RobolectricTestRunner.class)
public class NoAdsTest {

	/** A game whose settings turn the ads off. */
	public static class NoAdsActivity extends YoActivity {
		@Override
		public Engine createEngineOptions() {
			adsEnabled = false;
			hodoAdId = "YOUR_AD_ID";
			return super.createEngineOptions();
		}

		@Override
		public void onCreateResources() {
		}

		@Override
		public Engine2 onCreateScene() {
			return new Engine2();
		}
	}

	@Test
	public void noBannerWhenAdsAreOff() {
		NoAdsActivity activity = Robolectric.buildActivity(NoAdsActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
	}
}
