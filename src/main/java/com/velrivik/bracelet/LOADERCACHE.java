package com.velrivik.bracelet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Loads images from the app's assets by path, scaled down to about the asked size, and keeps each
 * in memory by path so a grid does not decode the same file twice.
 */
public class LOADERCACHE {
	private static LOADERCACHE instance;
	/**
	 * Entries are never removed, and the key is the path alone, so a path asked again at another
	 * size gets the bitmap of its first size.
	 */
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * The context is not kept; one loader and one cache serve the whole process.
	 */
	public static LOADERCACHE getInstance(Context context) {
		if (instance == null)
			instance = new LOADERCACHE();
		return instance;
	}

	// The assets are read through the view's context, so the one loader holds no activity. A path
	// that is not in the assets leaves the view empty.
	public void DisplayImage(String path, ImageView imageView, int size) {
		Bitmap bitmap = cache.get(path);
		if (bitmap == null) {
			bitmap = decode(imageView.getContext(), path, size);
			// A failed decode is not cached, so the next call tries again; the view keeps what it
			// showed.
			if (bitmap == null)
				return;
			cache.put(path, bitmap);
		}
		imageView.setImageBitmap(bitmap);
	}

	private Bitmap decode(Context context, String path, int size) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the size; the stream is spent by it, so the file is opened
			// again for the pixels.
			options.inJustDecodeBounds = true;
			InputStream in = context.getAssets().open(path);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			// Halve while both sides stay at least the asked size.
			int scale = 1;
			// A 1200x800 image asked at 300 stops at scale 2 (1200/4=300, but 800/4=200 is below
			// 300) and decodes as 600x400; an image smaller than the size keeps scale 1.
			while (options.outWidth / scale / 2 >= size && options.outHeight / scale / 2 >= size)
				scale *= 2;
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			in = context.getAssets().open(path);
			// Data that cannot be decoded gives null here, which DisplayImage treats as a missing
			// path.
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}
}
