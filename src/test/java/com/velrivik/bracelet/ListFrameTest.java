/*
 * Opens ListFrame through Intro's third button and checks its 34-item grid, that a tap starts the
 * editor for a result with a one-based frame number, and that only result 4000 from the editor
 * closes the list.
 */
package com.velrivik.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ListFrameTest {
	@Test
	public void frameTapOpensEditorAndOnlyItsSaveClosesTheList() {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		ViewGroup main = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
		main.getChildAt(6).performClick();
		ListFrame frames = Robolectric.buildActivity(ListFrame.class, shadowOf(intro).getNextStartedActivity())
				.setup().get();
		GridView grid = (GridView) frames.findViewById(R.id.gridView1);
		assertEquals(34, grid.getAdapter().getCount());
		assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.imageView1)).getDrawable());

		grid.performItemClick(null, 6, 0);
		IntentForResult editor = shadowOf(frames).getNextStartedActivityForResult();
		assertEquals(FreeCollage.class.getName(), editor.intent.getComponent().getClassName());
		// Grid positions start at 0 and frame numbers at 1, so position 6 opens frame 7, t1_7.jpg.
		assertEquals(7, editor.intent.getIntExtra("number_frame", 0));
		assertEquals(2000, editor.requestCode);

		// Result 0, as when the editor is left without saving, keeps the list open.
		shadowOf(frames).receiveResult(editor.intent, 0, null);
		assertFalse(frames.isFinishing());
		shadowOf(frames).receiveResult(editor.intent, 4000, null);
		assertTrue(frames.isFinishing());
	}
}
