package com.velrivik.bracelet;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

/**
 * Shows a grid of eleven promotional images. Tapping one opens a fixed store page chosen by its
 * position, and three buttons rate this app, go back or exit. The display width is stored in
 * static fields before the adapter is set, because ImageAdapterAds reads ListAds.CAMERA_WIDTH to
 * size every cell. Exit works together with Intro: it finishes this screen and sets Intro.okExit,
 * so Intro, resuming underneath, finishes as well.
 */
public class ListAds extends AppCompatActivity {
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	private RelativeLayout mainLayout;
	private GridView gridView;
	private Button buttonExit;
	private Button buttonRate;
	private Button buttonBack;

	/**
	 * The order matters: each name's index plus one selects the matching case in the click switch,
	 * and each name must exist under the Ads folder.
	 */
	public String[] mThumbIds = { "a1.png", "a2.png", "a3.png", "a4.png",
			"a5.png", "a6.png", "a7.png","a8.png","a9.png","a10.png","a11.png"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		mainLayout = new RelativeLayout(this);
		mainLayout.setBackgroundColor(Color.parseColor("#383330"));

		// The visible UI comes from this layout resource, so mainLayout and its background colour
		// are never shown.
		setContentView(R.layout.choice_frame_ads);
		Display display = this.getWindowManager().getDefaultDisplay();
		// This must run before setAdapter, because the adapter's getView sizes the cells from
		// these statics.
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setBackgroundColor(Color.parseColor("#ffffff"));
		gridView.setAdapter(new ImageAdapterAds(this, mThumbIds));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// The default is used only if the grid has more than eleven items. With the eleven
				// names above, positions 0 to 10 all hit a case.
				String url = "https://play.google.com/store/apps/details?id=com.velrivik.sandname";
				// Cases are 1-based, hence position + 1. Any position without a case keeps the default
				// URL set above.
				switch (position + 1) {
					case 1:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.stylishname";
						break;
					case 2:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.animal";
						break;
					case 3:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.sandname";
						break;
					case 4:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.sm";
						break;
					case 5:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.mensuit";
						break;
					case 6:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.cutout";
						break;
					case 7:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.coupledresses";
						break;
					case 8:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.blur";
						break;
					case 9:
						url = "https://play.google.com/store/apps/details?id=com.tai.cutout";
						break;
					case 10:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.couplesuits";
						break;
					case 11:
						url = "https://play.google.com/store/apps/details?id=com.velrivik.garden";
						break;


				}
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			}
		});

		//========button exit
		buttonExit = (Button) findViewById(R.id.btn_exit);
		// finish only schedules the close, so setting the flag afterwards still takes effect
		// before Intro resumes.
		buttonExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
				Intro.okExit =true;
			}
		});

		buttonRate = (Button) findViewById(R.id.btn_rate_ads);
		buttonRate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String url = "https://play.google.com/store/apps/details?id=com.velrivik.bracelet";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		buttonBack = (Button) findViewById(R.id.btn_back_ads);
		buttonBack.setOnClickListener(new View.OnClickListener() {
			// Back closes only this screen and leaves okExit unchanged, so Intro stays open.
			public void onClick(View view) {
				finish();
			}
		});

	}


}
