/*
 * Shows a full-screen grid of frame thumbnails and opens FreeCollage for the tapped frame. A tap
 * stores the cell position in id_frame. If an interstitial ad has loaded, it is shown first and
 * the launch happens when the ad closes; otherwise FreeCollage starts at once. A banner ad also
 * loads, and the screen size is kept in static fields.
 */
package com.velrivik.bracelet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ListFrame extends AppCompatActivity{
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private GridView gridView;
    /**
     * Zero-based position of the last tapped cell. It is written by the click listener and read by
     * the ad-close listener, which adds 1 before sending it.
     */
    private int id_frame=0;
    /**
     * Set in onCreate from the default display, in pixels; being static, it holds whatever was
     * written last.
     */
    public static int CAMERA_WIDTH;
    public static int CAMERA_HEIGHT;
    private RelativeLayout mainLayout;
    /**
     * Passed to ImageAdapter in order, so grid position 0 is "t1_1.jpg" and position+1 matches the
     * number in the file name.
     */
    public String[] mThumbIds={"t1_1.jpg","t1_2.jpg","t1_3.jpg",
            "t1_4.jpg","t1_5.jpg","t1_6.jpg",
            "t1_7.jpg","t1_8.jpg","t1_9.jpg",
            "t1_10.jpg","t1_11.jpg","t1_12.jpg",
            "t1_13.jpg","t1_14.jpg","t1_15.jpg",
            "t1_16.jpg","t1_17.jpg","t1_18.jpg",
            "t1_19.jpg","t1_20.jpg","t1_21.jpg",
            "t1_22.jpg","t1_23.jpg","t1_24.jpg",
            "t1_25.jpg","t1_26.jpg","t1_27.jpg",
            "t1_28.jpg","t1_29.jpg","t1_30.jpg",
            "t1_31.jpg","t1_32.jpg","t1_33.jpg",
            "t1_34.jpg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mainLayout = new RelativeLayout(this);
        mainLayout.setBackgroundColor(Color.parseColor("#383330"));
        setContentView(R.layout.choice_frame);
        Display display = getWindowManager().getDefaultDisplay();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.app_full));
        AdRequest adRequestFull = new AdRequest.Builder().addTestDevice("86C0E0EFA95BFEC59250C98C00EF9A96").build();
        mInterstitialAd.loadAd(adRequestFull);

        // When the ad was shown, its dismissal is the only path to FreeCollage for that tap.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                Intent in = new Intent(ListFrame.this,FreeCollage.class);
                // For example, tapping the third cell (position 2) sends number_frame 3.
                in.putExtra("number_frame",id_frame+1);
                startActivityForResult(in, 2000);
                // A fresh ad is loaded so a later tap can show one again.
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);              }
        });
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();
        gridView= (GridView) findViewById(R.id.gridView1);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView.setAdapter(new ImageAdapter(this,mThumbIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                id_frame=position;
                // With no ad ready, the tap opens FreeCollage directly instead of waiting.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent in = new Intent(ListFrame.this,FreeCollage.class);
                    in.putExtra("number_frame",id_frame+1);
                    startActivityForResult(in, 2000);
                }
            }

        });

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest_ad = new AdRequest.Builder().addTestDevice("86C0E0EFA95BFEC59250C98C00EF9A96").build();
        mAdView.loadAd(adRequest_ad);
    }
    @Override
    public void onActivityResult(int rCode,int aCode,Intent in){
        // rCode is the request code and aCode the result code; this list closes only when the
        // FreeCollage request (2000) returns 4000.
        if((aCode==4000)&&(rCode==2000))
            finish();
    }
}
