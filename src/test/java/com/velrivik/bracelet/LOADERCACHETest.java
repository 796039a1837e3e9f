/*
 * Checks the shared loader's cache and its failure case: two views asking for the same asset path
 * get the very same Bitmap object, showing the file was decoded once, while a path that is not in
 * the assets leaves its view with no drawable at all.
 */
package com.velrivik.bracelet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LOADERCACHETest {
	@Test
	public void samePathIsDecodedOnceAndMissingPathLeavesViewEmpty() {
		Context context = RuntimeEnvironment.getApplication();
		ImageView first = new ImageView(context);
		ImageView second = new ImageView(context);
		LOADERCACHE.getInstance(context).DisplayImage("Ads/a2.png", first, 300);
		LOADERCACHE.getInstance(context).DisplayImage("Ads/a2.png", second, 300);
		assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());
		assertSame(((BitmapDrawable) first.getDrawable()).getBitmap(),
				((BitmapDrawable) second.getDrawable()).getBitmap());

		ImageView missing = new ImageView(context);
		LOADERCACHE.getInstance(context).DisplayImage("Ads/none.png", missing, 300);
		// DisplayImage returns without touching the view when decoding fails.
		assertNull(missing.getDrawable());
	}
}
