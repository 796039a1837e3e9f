/*
 * Drives the editor end to end under Robolectric with native graphics, so views hold real pixels
 * to compare. It opens frame 5, goes through Style into ListBubble to pick bubble 4 and font 7,
 * resumes the editor to apply them, then saves and checks the result and the written PNG.
 */
package com.velrivik.bracelet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCollageTest {
	@Test
	public void showsFrameAppliesChosenBubbleAndFontAndSavesPicture() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), FreeCollage.class).putExtra("number_frame", 5);
		ActivityController<FreeCollage> controller = Robolectric.buildActivity(FreeCollage.class, open).setup();
		FreeCollage collage = controller.get();
		assertEquals(asset("ThumbFrame/t1_5.jpg").getPixel(5, 5), shown(collage, R.id.img_frame).getPixel(5, 5));
		assertEquals(View.GONE, collage.findViewById(R.id.img_bubble).getVisibility());

		collage.findViewById(R.id.btn_style).performClick();
		ListBubble bubble = Robolectric.buildActivity(ListBubble.class, shadowOf(collage).getNextStartedActivity())
				.setup().get();
		((GridView) bubble.findViewById(R.id.gridView1)).performItemClick(null, 4, 0);
		((GridView) bubble.findViewById(R.id.gridView)).performItemClick(null, 7, 0);
		// Pausing and resuming runs onResume, the only place the editor reads the choices
		// ListBubble stored.
		controller.pause().resume();

		assertEquals(View.VISIBLE, collage.findViewById(R.id.img_bubble).getVisibility());
		// One pixel of the shown bubble must equal the same pixel of bubble_4.png decoded straight
		// from the assets.
		assertEquals(asset("ThumbFrame/bubble_4.png").getPixel(60, 30), shown(collage, R.id.img_bubble).getPixel(60, 30));
		EditText name = (EditText) collage.findViewById(R.id.edit_name);
		// Typefaces cannot be compared directly, so the field's paint is copied with font_7 set
		// and both measure the same text; equal widths within 0.01 mean font 7 was applied.
		Paint font7 = new Paint(name.getPaint());
		font7.setTypeface(Typeface.createFromAsset(collage.getAssets(), "fonts/font_7.ttf"));
		assertEquals(font7.measureText("Bracelet"), name.getPaint().measureText("Bracelet"), 0.01f);

		name.setText("Bracelet");
		collage.findViewById(R.id.btn_save).performClick();
		// Save sets 4000 and finishes, the pair ListFrame relies on to close itself too.
		assertEquals(4000, shadowOf(collage).getResultCode());
		assertTrue(collage.isFinishing());
		// Only this save wrote to the pictures folder, so it must hold exactly one file.
		File[] saved = collage.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, saved.length);
		byte[] png = Files.readAllBytes(saved[0].toPath());
		Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertNotNull(picture);
		// The PNG's width equals the layout's because save sizes its bitmap from layoutPicture.
		assertEquals(collage.findViewById(R.id.layout_picture).getWidth(), picture.getWidth());
	}

	private static Bitmap shown(FreeCollage collage, int id) {
		// The cast holds because the loader sets views through setImageBitmap, which gives a
		// BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) collage.findViewById(id)).getDrawable()).getBitmap();
	}

	private static Bitmap asset(String path) throws Exception {
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path));
	}
}
