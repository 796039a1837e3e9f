/*
 * Shows one frame with a name field, hands the bubble and font choice to ListBubble, and saves
 * what is shown as a PNG. onCreate loads the frame through the shared LOADERCACHE and wires the
 * two buttons. ListBubble answers only through the default shared preferences, which onResume
 * reads each time the screen returns. save snapshots layoutPicture, so anything drawn inside it
 * ends up in the file.
 */
package com.velrivik.bracelet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor: frame number_frame (1 to 34, matching the t1_N thumbnails) with the user's name
 * written on it over a bubble; Style picks the bubble and font in ListBubble, Save writes the
 * picture as a PNG and returns 4000 so that ListFrame closes too.
 */
public class FreeCollage extends AppCompatActivity {
	/**
	 * The container whose drawing becomes the saved picture; it must be laid out before save runs,
	 * because a bitmap cannot be made with zero width or height.
	 */
	private RelativeLayout layoutPicture;
	private ImageView imgBubble;
	private EditText editName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.free_collage);

		// Falls back to 1 when no number is passed, so frame 7 from ListFrame loads
		// ThumbFrame/t1_7.jpg and a missing extra loads t1_1.jpg.
		int numberFrame = getIntent().getIntExtra("number_frame", 1);
		ImageView imgFrame = (ImageView) findViewById(R.id.img_frame);
		// Passing the screen width lets the loader halve the image only while both sides stay at
		// least that wide.
		LOADERCACHE.getInstance(this).DisplayImage("ThumbFrame/t1_" + numberFrame + ".jpg", imgFrame,
				getWindowManager().getDefaultDisplay().getWidth());
		layoutPicture = (RelativeLayout) findViewById(R.id.layout_picture);
		imgBubble = (ImageView) findViewById(R.id.img_bubble);
		editName = (EditText) findViewById(R.id.edit_name);

		findViewById(R.id.btn_style).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Started without a result: the choices come back only through the preferences
				// that onResume reads.
				startActivity(new Intent(FreeCollage.this, ListBubble.class));
			}
		});
		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ListBubble stores both picks by grid position, and the flag once both were made.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The flag defaults to 0, so on first start the bubble stays hidden and the default font
		// is kept; this class never clears it.
		if (prefs.getInt("com.vt.na.bubble_id.true", 0) == 1) {
			LOADERCACHE.getInstance(this).DisplayImage(
					"ThumbFrame/bubble_" + prefs.getInt("com.vt.na.bubble_id", 0) + ".png", imgBubble, 300);
			imgBubble.setVisibility(View.VISIBLE);
			editName.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/font_" + prefs.getInt("com.vt.na.font_id", 0) + ".ttf"));
		}
	}

	private void save() {
		Bitmap bitmap = Bitmap.createBitmap(layoutPicture.getWidth(), layoutPicture.getHeight(),
				Bitmap.Config.ARGB_8888);
		layoutPicture.draw(new Canvas(bitmap));
		// A millisecond timestamp in the name gives each save its own file.
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				"bracelet_" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			// On failure no result is set and the editor stays open.
			Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
		// Result 4000 asks ListFrame to close too; any other result leaves the list open.
		setResult(4000);
		finish();
	}
}
