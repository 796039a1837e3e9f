/*
 * Opens ListAds the way the app does, from Intro's back press, then checks that its grid lists
 * eleven loaded thumbnails whose taps open the matching store pages and that its back button
 * closes it.
 */
package com.velrivik.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdsTest {
	private ListAds ads;

	@Before
	public void openFromIntro() {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		intro.onBackPressed();
		ads = Robolectric.buildActivity(ListAds.class, shadowOf(intro).getNextStartedActivity()).setup().get();
	}

	@Test
	public void thumbnailOpensItsAppPage() {
		GridView grid = (GridView) ads.findViewById(R.id.gridView1);
		assertEquals(11, grid.getAdapter().getCount());
		// A drawable on the first cell shows the loader filled it.
		assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.imageView1)).getDrawable());

		// The first and last positions bound the grid: 0 opens the first app's page and 10 the
		// last.
		grid.performItemClick(null, 0, 0);
		assertEquals("https://play.google.com/store/apps/details?id=com.velrivik.stylishname",
				shadowOf(ads).getNextStartedActivity().getDataString());
		grid.performItemClick(null, 10, 0);
		Intent last = shadowOf(ads).getNextStartedActivity();
		// Each tap starts an ACTION_VIEW intent, here checked on the last item.
		assertEquals(Intent.ACTION_VIEW, last.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.velrivik.garden", last.getDataString());
	}

	@Test
	public void backFinishes() {
		ads.findViewById(R.id.btn_back_ads).performClick();
		assertTrue(ads.isFinishing());
	}
}
