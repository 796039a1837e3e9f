/*
 * Fills a grid with one image cell per file name: getCount reports the array length, and getView
 * inflates a fresh cell on every call, loads the named file from the ThumbFrame folder through the
 * shared LOADERCACHE instance and sizes it from ListBubble.CAMERA_WIDTH, so ListBubble must set
 * that width before the grid draws.
 */
package com.velrivik.bracelet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterFont extends BaseAdapter {
	private Context context;
	private final String[] mThumbIds;

	public ImageAdapterFont(Context c, String[] mThumbIds2) {
		context = c;
		mThumbIds = mThumbIds2;
	}
	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Every row reports id 0 and getItem returns null, so callers can only use the click position.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	// create a new view for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View gridView = inflater.inflate(R.layout.item_gridview, null);

		ImageView imageView = (ImageView) gridView.findViewById(R.id.imageView1);

		LOADERCACHE.getInstance(context).DisplayImage("ThumbFrame/" + mThumbIds[position], imageView, 300);
		// Example: with a width of 720 the cell is 720 / 3.9 = 184 px high and 720 / 2.1 = 342 px
		// wide.
		imageView.getLayoutParams().height = (int) (ListBubble.CAMERA_WIDTH / 3.9f);
		imageView.getLayoutParams().width = (int) (ListBubble.CAMERA_WIDTH / 2.1f);
		return gridView;
	}

}
