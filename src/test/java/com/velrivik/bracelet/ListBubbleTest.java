/*
 * Checks that ListBubble closes only after both a bubble and a font are picked. Tapping the title
 * with nothing picked shows a prompt and stays open; a bubble then a font writes both grid
 * positions and the flag to the default preferences the editor reads, and closes the screen.
 */
package com.velrivik.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListBubbleTest {
	private ListBubble bubble;
	private SharedPreferences prefs;

	@Before
	public void open() {
		bubble = Robolectric.buildActivity(ListBubble.class).setup().get();
		prefs = PreferenceManager.getDefaultSharedPreferences(bubble);
	}

	@Test
	public void bubbleThenFontStoresBothAndCloses() {
		bubble.findViewById(R.id.txt_tit).performClick();
		// With nothing picked the prompt names both choices; with a bubble alone, below, it names
		// only the font.
		assertEquals("Please choose bubble and font!", ShadowToast.getTextOfLatestToast());
		assertFalse(bubble.isFinishing());

		((GridView) bubble.findViewById(R.id.gridView1)).performItemClick(null, 4, 0);
		((GridView) bubble.findViewById(R.id.gridView)).performItemClick(null, 7, 0);
		assertEquals(4, prefs.getInt("com.vt.na.bubble_id", -1));
		assertEquals(7, prefs.getInt("com.vt.na.font_id", -1));
		assertEquals(1, prefs.getInt("com.vt.na.bubble_id.true", 0));
		assertTrue(bubble.isFinishing());
	}

	@Test
	public void oneChoiceAloneKeepsTheScreenOpen() {
		((GridView) bubble.findViewById(R.id.gridView1)).performItemClick(null, 2, 0);
		bubble.findViewById(R.id.txt_tit).performClick();
		assertEquals("Please choose font!", ShadowToast.getTextOfLatestToast());
		assertFalse(bubble.isFinishing());
		// contains() shows the flag was never written, not just left at 0.
		assertFalse(prefs.contains("com.vt.na.bubble_id.true"));
	}
}
