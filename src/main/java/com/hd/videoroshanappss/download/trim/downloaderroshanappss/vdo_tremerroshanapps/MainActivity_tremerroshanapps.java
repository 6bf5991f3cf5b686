/*
 * Runs the main menu screen, which opens the video picker, the saved-videos list, a share sheet
 * and store pages. onCreate loads an interstitial ad before it wires the buttons. The ad listener
 * loads a fresh ad each time one is closed. Opening the picker, the list or the share sheet shows
 * that interstitial if it is loaded and otherwise falls back to StartAppAd.showAd. The rate and
 * more-apps buttons show no ad. A banner loads only when a connected network is found at creation.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;
import com.startapp.android.publish.StartAppAd;

public class MainActivity_tremerroshanapps extends Activity implements View.OnClickListener {

	private InterstitialAd mInterstitialAd;
	private AdView mAdview;
	ImageView startTrimmer,totalVideos,ivShare,ivMore,ivRate;
	LinearLayout mlayout;
	Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tremer_roshanapps);
		// Must run before any click, because onClick calls mInterstitialAd.isLoaded() on the
		// object created here.
		InterstitialAdmob();
		initialize();
		
	}

	private void initialize() {
		
		mlayout=findViewById(R.id.layout);
		
		startTrimmer = findViewById(R.id.starttrimmer);
		totalVideos = findViewById(R.id.totalvideo);
		ivShare = findViewById(R.id.shareapp);
		ivMore = findViewById(R.id.moreapps);
		ivRate = findViewById(R.id.rateus);
		
		ivShare.setOnClickListener(this);
		ivMore.setOnClickListener(this);
		ivRate.setOnClickListener(this);
		startTrimmer.setOnClickListener(this);
		totalVideos.setOnClickListener(this);
		
		// When offline, the banner layout keeps the visibility set in the layout file and no
		// banner request is sent. The test-device entry marks requests from the emulator as test
		// requests.
		if(isNetworkAvailable()){
			mlayout.setVisibility(View.VISIBLE);
			mAdview = findViewById(R.id.adview);
	        AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .build();
	        mAdview.loadAd(adRequest);		
		}
		

	}

	private boolean isNetworkAvailable() {
        
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        
        // getActiveNetworkInfo returns null when no network is active, so that case counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){

		case R.id.starttrimmer:
			Intent i = new Intent(MainActivity_tremerroshanapps.this, VideoSelectionActivityroshanapps.class);
			// The next activity is started first, and the ad is then shown on top of it.
			startActivity(i);
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				StartAppAd.showAd(MainActivity_tremerroshanapps.this);
			}
		break;
		
		case R.id.totalvideo:
			
			Intent total=new Intent(MainActivity_tremerroshanapps.this,TotalVideoroshanapps.class);
			startActivity(total);
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				StartAppAd.showAd(MainActivity_tremerroshanapps.this);
			}
		break;
		
		case R.id.shareapp:
			
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			
			share.putExtra(Intent.EXTRA_SUBJECT, "VD video Trimmer");
			share.putExtra(Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/developer?id=ExampleDeveloper");
			// The chooser lets the user pick the app that receives the subject and text.
			startActivity(Intent.createChooser(share, ""));
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				StartAppAd.showAd(MainActivity_tremerroshanapps.this);
			}
		
		break;
			
		case R.id.rateus:
			
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
			
			break;
			
		case R.id.moreapps:

			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
			// This branch catches ActivityNotFoundException and shows a toast when no app can open
			// the store link.
			try {
				Intent in = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(in);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Couldn't launch the market",
						Toast.LENGTH_SHORT).show();
			}

		break;			
		}
		
	}
	
	public void InterstitialAdmob() {

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(Globalroshanapps.ADMOB_ID);
		mInterstitialAd.setAdListener(new AdListener() {
			
			@Override
			public void onAdClosed() {
				
				// An interstitial is shown only once, so a new one is loaded on close to be ready
				// for the next click.
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
	}
	
	/**
	 * Sends a plain request with no test-device entry, which loads a new ad into the same
	 * InterstitialAd object.
	 */
	protected void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mInterstitialAd.loadAd(adRequest);
	}

}
