/*
 * Builds a full-screen start menu in code, with no layout file: an intro picture fills the top and
 * four white half-width cells below it hold centred button images that open the collage screen,
 * the frame list or a store page. Every position is derived from the display width and height. The
 * static okExit flag links this screen to ListAds: ListAds sets it when its exit button is
 * pressed, and onResume then closes this activity too. Pressing back opens ListAds instead of
 * leaving.
 */
package com.velrivik.bracelet;

import android.app.ActionBar.LayoutParams;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;

public class Intro extends AppCompatActivity {
	private LinearLayout layoutOver;
	private LinearLayout layoutButton1, layoutButton1_over;
	private LinearLayout layoutButton2, layoutButton2_over;
	private LinearLayout layoutButton3, layoutButton3_over;
	private LinearLayout layoutButton4, layoutButton4_over;

	private RelativeLayout mainLayout;
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	public static boolean okExit =false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, which is why this runs
		// before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mainLayout = new RelativeLayout(this);

		super.onCreate(savedInstanceState);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		int h = 1;
		layoutOver = new LinearLayout(this);
		// h is 1, so the intro picture is exactly the screen width and has a 1000:800 aspect,
		// horizontally centred at x = 0.
		LayoutParams layoutParamsOver = new LayoutParams(width * h,
				width * h * 1000 / 800);

		layoutOver.setY(0);

		layoutOver.setX((width - width * h) / 2);
		layoutOver.setLayoutParams(layoutParamsOver);
		layoutOver.setBackgroundResource(R.drawable.intro);
		// height of the intro image scaled to the screen width
		int introHeight = width * 1087 / 900;

		// The buttons take the space below introHeight, split into two rows of half that height.
		// Example: width 720 and height 1280 give introHeight 720 * 1087 / 900 = 869 and a row
		// height of (1280 - 869) / 2 = 205.
		layoutButton1 = new LinearLayout(this);
		LayoutParams layoutParams1 = new LayoutParams(width / 2,
				(height - introHeight) / 2);

		layoutButton1.setX(0);

		layoutButton1.setY(introHeight);
		layoutButton1.setLayoutParams(layoutParams1);
		layoutButton1.setBackgroundColor(Color.parseColor("#ffffff"));

		// The button image keeps a 400:228 aspect at row height; the arithmetic runs left to
		// right, so 205 * 400 / 228 = 359 px wide.
		LayoutParams layoutParamsFrame1 = new LayoutParams(
				(height - introHeight) / 2 * 400 / 228,
				(height - introHeight) / 2);

		layoutButton1_over = new LinearLayout(this);
		// This centres the image in the left half cell: (360 - 359) / 2 = 0 in the example. If the
		// screen is short, the image becomes wider than the cell and x goes negative.
		layoutButton1_over
				.setX((width / 2 - (height - introHeight) / 2 * 400 / 228) / 2);

		layoutButton1_over.setY(introHeight);
		layoutButton1_over.setLayoutParams(layoutParamsFrame1);
		layoutButton1_over.setBackgroundResource(R.drawable.button1);
		layoutButton1_over.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Intro.this, FreeCollage.class);
				in.putExtra("number_frame", 1);
				// This button passes number_frame = 1 and uses request code 2000, while the other
				// collage button starts the same screen with no extra.
				startActivityForResult(in,2000);
			}
		});

		layoutButton2 = new LinearLayout(this);
		LayoutParams layoutParams2 = new LayoutParams(width / 2,
				(height - introHeight) / 2);
		layoutButton2.setX(width / 2);
		layoutButton2.setY(introHeight);
		layoutButton2.setLayoutParams(layoutParams2);
		layoutButton2.setBackgroundColor(Color.parseColor("#ffffff"));
		// Here the white background cell takes the click, not the image on top of it, which has no
		// listener.
		layoutButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), FreeCollage.class);
				startActivity(intent);
			}
		});

		layoutButton2_over = new LinearLayout(this);
		layoutButton2_over
				.setX(width / 2 + (width / 2 - (height - introHeight) / 2 * 400 / 228) / 2);

		layoutButton2_over.setY(introHeight);
		layoutButton2_over.setLayoutParams(layoutParamsFrame1);
		layoutButton2_over.setBackgroundResource(R.drawable.button2);

		layoutButton3 = new LinearLayout(this);
		// The bottom row is 5 px taller than the half height, so the pixel lost when an odd
		// remainder is halved is still covered.
		LayoutParams layoutParams3 = new LayoutParams(width / 2,
				(height - introHeight) / 2 + 5);

		layoutButton3.setX(0);

		layoutButton3.setY(introHeight + (height - introHeight) / 2);
		layoutButton3.setLayoutParams(layoutParams3);
		layoutButton3.setBackgroundColor(Color.parseColor("#ffffff"));

		layoutButton3_over = new LinearLayout(this);
		layoutButton3_over
				.setX((width / 2 - (height - introHeight) / 2 * 400 / 228) / 2);

		layoutButton3_over.setY(introHeight + (height - introHeight) / 2);
		layoutButton3_over.setLayoutParams(layoutParamsFrame1);
		layoutButton3_over.setBackgroundResource(R.drawable.button3);
		layoutButton3_over.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), ListFrame.class);
				startActivity(intent);

			}
		});

		layoutButton4 = new LinearLayout(this);
		LayoutParams layoutParams4 = new LayoutParams(width / 2,
				(height - introHeight) / 2 + 5);
		layoutButton4.setX(width / 2);
		layoutButton4.setY(introHeight + (height - introHeight) / 2);
		layoutButton4.setLayoutParams(layoutParams4);
		layoutButton4.setBackgroundColor(Color.parseColor("#ffffff"));

		layoutButton4_over = new LinearLayout(this);
		layoutButton4_over
				.setX(width / 2 + (width / 2 - (height - introHeight) / 2 * 400 / 228) / 2);

		layoutButton4_over.setY(introHeight + (height - introHeight) / 2);
		layoutButton4_over.setLayoutParams(layoutParamsFrame1);
		layoutButton4_over.setBackgroundResource(R.drawable.button4);
		layoutButton4_over.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=com.velrivik.bracelet";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		// Children are drawn in the order they are added, so the button cells and images lie above
		// the intro picture where its 1000:800 height runs past introHeight.
		mainLayout.addView(layoutOver);
		mainLayout.setBackgroundColor(Color.WHITE);
		mainLayout.addView(layoutButton1);
		mainLayout.addView(layoutButton1_over);
		mainLayout.addView(layoutButton2);
		mainLayout.addView(layoutButton2_over);
		mainLayout.addView(layoutButton3);
		mainLayout.addView(layoutButton3_over);
		mainLayout.addView(layoutButton4);
		mainLayout.addView(layoutButton4_over);
		// Mobile Ads is started with the app id read from string resources.
		MobileAds.initialize(this, getResources().getString(R.string.app_id));

		// layoutVideo is positioned from its own heights, h3 and h4, and has a 400:218 aspect. It
		// is never added to mainLayout, so its click listener below cannot fire.
		int h3 = width * 1087 / 820;
		int h4 = width * 1087 / 750;
		LayoutParams layoutParamsFrame2 = new LayoutParams(
				(height - h4) / 2 * 400 / 218,
				(height - h4) / 2);
		LinearLayout layoutVideo = new LinearLayout(this);
		layoutVideo
				.setX(width / 4 + (width / 2 - (height - h4) / 2 * 400 / 218) / 2);

		layoutVideo.setY(h3 + (height - h3) / 2);
		layoutVideo.setLayoutParams(layoutParamsFrame2);
		layoutVideo.setBackgroundResource(R.drawable.button1);

		setContentView(mainLayout);
		// The display size is stored in statics for other screens to read.
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();
		layoutVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=com.video.ringvideo.newvideo";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reset after the check, so only the first resume after ListAds sets it
		// finishes this screen.
		if (okExit) {
			finish();
		}
		okExit = false;
	}
	 @Override
	  public void onBackPressed() {
	   // Back does not close this screen; it puts ListAds on top of it.
	   Intent intent = new Intent(this, ListAds.class);
	   startActivity(intent);
	  } 

}
