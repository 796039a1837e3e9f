package com.velrivik.bracelet;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Lets the user pick a speech-bubble style and a font from two grids, both filled through
 * ImageAdapterFont. Each pick saves its grid position in the default SharedPreferences, and the
 * screen closes as soon as both have been picked in this session, or through DONE once both are
 * set. The display width is stored in statics first, because the adapter sizes its cells from
 * ListBubble.CAMERA_WIDTH.
 */
public class ListBubble extends AppCompatActivity {
	private RelativeLayout mainLayout;
	/**
	 * These flags live only in this instance, so every new visit starts with both unset, whatever
	 * was saved earlier.
	 */
	private boolean chooseBubble = false;
	private boolean chooseFont = false;
	private GridView gridView;
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;

	public String[] mThumbIdsFont = { "font_0.png", "font_1.png", "font_2.png",
			"font_3.png", "font_4.png", "font_5.png",
			"font_6.png", "font_7.png", "font_8.png","font_9.png",
			"font_10.png", "font_11.png", "font_12.png",
			"font_13.png", "font_14.png", "font_15.png","font_16.png",
			"font_17.png", "font_18.png", "font_19.png", "font_20.png",
			"font_21.png", "font_22.png",
			"font_23.png", "font_24.png", "font_25.png",
			"font_26.png", "font_27.png", "font_28.png"};
	/**
	 * 30 bubble images against 29 font images; the saved ids are positions into these arrays.
	 */
	public String[] mThumbIds = { "bubble_0.png", "bubble_1.png", "bubble_2.png",
			"bubble_3.png", "bubble_4.png", "bubble_5.png",
			"bubble_6.png", "bubble_7.png", "bubble_8.png","bubble_9.png",
			"bubble_10.png", "bubble_11.png", "bubble_12.png",
			"bubble_13.png", "bubble_14.png", "bubble_15.png","bubble_16.png",
			"bubble_17.png", "bubble_18.png", "bubble_19.png", "bubble_20.png",
			"bubble_21.png", "bubble_22.png",
			"bubble_23.png", "bubble_24.png", "bubble_25.png",
			"bubble_26.png", "bubble_27.png", "bubble_28.png", "bubble_29.png"};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		mainLayout = new RelativeLayout(this);
		mainLayout.setBackgroundColor(Color.parseColor("#383330"));
		setContentView(R.layout.choice_bubble_font);
		TextView   t = (TextView) findViewById(R.id.txt_tit);
		t.setText("DONE");
		t.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// DONE finishes only when both are picked; otherwise the toast names whichever
				// pick is still missing.
				if(chooseBubble==true&&chooseFont==true){
					finish();
				}else if(chooseFont==false&&chooseBubble==false){
					Toast.makeText(ListBubble.this, "Please choose bubble and font!", Toast.LENGTH_SHORT).show();
				}else if(chooseFont==true){
					Toast.makeText(ListBubble.this, "Please choose bubble!", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(ListBubble.this, "Please choose font!", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		Display display = this.getWindowManager().getDefaultDisplay();
		// This must run before the adapters are set, because ImageAdapterFont reads these values
		// in getView.
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setBackgroundColor(Color.parseColor("#ffffff"));
		// The bubble grid uses the same adapter as the fonts, so bubble files load from the same
		// ThumbFrame folder and have the same cell size.
		gridView.setAdapter(new ImageAdapterFont(this, mThumbIds));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				chooseBubble=true;
				if(chooseFont==true){
					// finish does not return from the listener, so the position is still written
					// below even when the screen closes here.
					finish();
				}
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(ListBubble.this);
				SharedPreferences.Editor editor = prefs.edit();
				// apply writes the change in the background; the stored value is the raw grid
				// position.
				editor.putInt("com.vt.na.bubble_id",position);
				if(chooseFont==true){
					// The second key is set to 1 only when both picks happened in this visit,
					// marking a complete choice.
					editor.putInt("com.vt.na.bubble_id.true",1);
				}
				editor.apply();
			}
		});
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ListBubble.this);
		// The grid scrolls to the last saved bubble position, or to 1 if none was ever saved. The
		// font grid's position is not restored.
		int name = prefs.getInt("com.vt.na.bubble_id",1);	
		gridView.setSelection(name);
		
		GridView gridViewFont = (GridView) findViewById(R.id.gridView);
		gridViewFont.setBackgroundColor(Color.parseColor("#ffffff"));
		gridViewFont.setAdapter(new ImageAdapterFont(this, mThumbIdsFont));
		// This mirrors the bubble listener with the roles swapped: it sets chooseFont, finishes if
		// a bubble is already chosen and stores the font position.
		gridViewFont.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				chooseFont=true;
				if(chooseBubble==true){
					finish();
				}
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(ListBubble.this);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("com.vt.na.font_id", position);
				if(chooseBubble==true){
					editor.putInt("com.vt.na.bubble_id.true",1);
				}
				editor.apply();		}
		});

		// The grids start scrolled to the top, apart from the restored bubble position, so this
		// toast tells the user that more items are further down.
		Toast.makeText(ListBubble.this, "Sroll to show more Color and Font", Toast.LENGTH_SHORT).show();
	}

}
