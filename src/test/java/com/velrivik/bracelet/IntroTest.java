/*
 * Checks Intro by clicking the children of its root layout by index and reading which activity
 * each click starts. The second test follows the exit path: back opens ListAds, Exit there sets
 * the static Intro.okExit, and Intro finishes and clears the flag once it comes back to the front.
 */
package com.velrivik.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	@Test
	public void shownButtonsOpenEditorFramesAndStorePageAndBackOpensAds() {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		// intro image, then buttons 1 to 4: background and button each
		ViewGroup main = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
		// Nine children: the intro image at 0, then each button's background and button at 1 and
		// 2, 3 and 4, 5 and 6, 7 and 8.
		assertEquals(9, main.getChildCount());

		main.getChildAt(2).performClick();
		Intent editor = shadowOf(intro).getNextStartedActivity();
		assertEquals(FreeCollage.class.getName(), editor.getComponent().getClassName());
		assertEquals(1, editor.getIntExtra("number_frame", 0));
		// Child 3, the second button's background, also opens the editor.
		main.getChildAt(3).performClick();
		assertEquals(FreeCollage.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		main.getChildAt(6).performClick();
		assertEquals(ListFrame.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		// The last button opens this app's own store page with ACTION_VIEW.
		main.getChildAt(8).performClick();
		Intent store = shadowOf(intro).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.velrivik.bracelet", store.getDataString());

		intro.onBackPressed();
		assertEquals(ListAds.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitInAdsClosesAdsAndThenIntro() {
		ActivityController<Intro> intro = Robolectric.buildActivity(Intro.class).setup();
		intro.get().onBackPressed();
		ListAds ads = Robolectric.buildActivity(ListAds.class, shadowOf(intro.get()).getNextStartedActivity())
				.setup().get();
		// Intro is paused and stopped while ads is in front, so the restart below runs the same
		// callbacks as returning from it.
		intro.pause().stop();

		ads.findViewById(R.id.btn_exit).performClick();
		assertTrue(ads.isFinishing());
		assertTrue(Intro.okExit);

		intro.restart().start().resume();
		assertTrue(intro.get().isFinishing());
		assertFalse(Intro.okExit);
	}
}
