package com.velrivik.bracelet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Grid adapter for the frame thumbnails: ImageAdapterFont's items, loaded from "ThumbFrame/", but
 * sized from ListFrame.CAMERA_WIDTH, which ListFrame sets before attaching this adapter.
 */
public class ImageAdapter extends ImageAdapterFont {

	public ImageAdapter(Context c, String[] mThumbIds2) {
		super(c, mThumbIds2);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View gridView = super.getView(position, convertView, parent);
		ImageView imageView = (ImageView) gridView.findViewById(R.id.imageView1);
		// The thumbnail is square, each side 1/2.2 of the width: 1080 gives 490.
		imageView.getLayoutParams().height = (int) (ListFrame.CAMERA_WIDTH / 2.2f);
		imageView.getLayoutParams().width = (int) (ListFrame.CAMERA_WIDTH / 2.2f);
		return gridView;
	}

}
