package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;

public class SplashActivityroshanapps extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.splash_tremer_roshanapps);
		
		// Waits 3000 ms on a separate thread so the main thread is not blocked, then opens the
		// main screen and finishes this one, so back from the main screen does not return here.
		Thread myThread= new Thread()
		{

		@Override
		public void run() {
			try {
			sleep(3000);
			
	        Intent i=new Intent(SplashActivityroshanapps.this, MainActivity_tremerroshanapps.class);
			startActivity(i);
			finish();

			} catch (Exception e) {}

		}
		};
		myThread.start();


	}
}
