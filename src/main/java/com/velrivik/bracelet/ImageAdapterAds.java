package com.velrivik.bracelet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter for ad thumbnails; each entry in mThumbIds is a file name loaded from the "Ads/"
 * folder, and the array length sets the item count.
 */
public class ImageAdapterAds extends BaseAdapter {
	private Context context;
	private final String[] mThumbIds;

	public ImageAdapterAds(Context c, String[] mThumbIds2) {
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

		// Images load through LOADERCACHE by path, so a name here must exist under "Ads/"; the
		// size is taken from ListAds.CAMERA_WIDTH, which ListAds sets before attaching this adapter.
		LOADERCACHE.getInstance(context).DisplayImage("Ads/" + mThumbIds[position], imageView, 300);
		// With a 1080 px wide screen this gives a 415 px tall by 400 px wide thumbnail.
		imageView.getLayoutParams().height = (int) (ListAds.CAMERA_WIDTH / 2.6f);
		imageView.getLayoutParams().width = (int) (ListAds.CAMERA_WIDTH / 2.7f);
		return gridView;
	}

}
