/*
 * Lists the trimmed videos saved in the VideoTrim folder on external storage as a grid with
 * thumbnails. onCreate checks that the folder exists and, if it does, runs LoadVideos. LoadVideos
 * shows a progress dialog that cannot be dismissed, collects files whose names start with
 * "trimvideo" on a background thread into f_list and Globalroshanapps.saved_video_paths, and then
 * binds f_list to the grid through AlbumAdapter. Tapping a tile stores the file's path and
 * position in Globalroshanapps and opens the player. The back button, the system back key and a
 * tile tap each show an interstitial if one is loaded, and otherwise a StartApp ad.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TotalVideoroshanapps extends Activity{
	
	private InterstitialAd mInterstitialAd;
	
	/**
	 * Names shown in the grid, filled by getFileListfromSDCard on the worker thread and read in
	 * onPostExecute.
	 */
	List<String> f_list ;
	private AdView adView;
	private List<String> file_names;
	LinearLayout adView_layout;
	/**
	 * The folder to scan. doInBackground sets it before getFileListfromSDCard reads it.
	 */
	private File file;
	GridView vGrid;
	Context context;
	TextView header_title;
	Button b_back;
	
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.totalvideos_activity_tremer_roshanapps);
		// Set up before the click listeners below, which call mInterstitialAd.isLoaded().
		InterstitialAdmob();
		context=TotalVideoroshanapps.this;
		
		adView_layout=findViewById(R.id.ad_view);
		
		vGrid=findViewById(R.id.trimmerVideogrid);
		header_title=findViewById(R.id.title);
		header_title.setText("My Videos");
		b_back=findViewById(R.id.back);
		
		b_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(context,MainActivity_tremerroshanapps.class);
        		// Closes this screen and opens a new main menu, rather than returning to an
        		// earlier one.
        		finish();
        		startActivity(i);
        		if (mInterstitialAd.isLoaded()) {
        			mInterstitialAd.show();
        		} else {
        			StartAppAd.showAd(TotalVideoroshanapps.this);
        		}
				
			}
		});
		
		// When the folder is missing, only a toast appears, LoadVideos never runs, and the grid
		// keeps no adapter.
		File video_folder=new File(Environment.getExternalStorageDirectory()+"/VideoTrim");
		
		if(video_folder.exists() && video_folder.isDirectory()){
			new LoadVideos().execute();
		}
		else{
			Toast.makeText(getApplicationContext(), "No Video Found", Toast.LENGTH_LONG).show();
		}
		// The banner is shown and requested only when a connected network is found;
		// getActiveNetworkInfo returns null when none is active.
		if(isNetworkAvailable()){
			adView_layout.setVisibility(View.VISIBLE);
			adView = findViewById(R.id.adview);
	        AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .build();
	        adView.loadAd(adRequest);		
		}
	}
	
	private boolean isNetworkAvailable() {
        
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
	
	/**
	 * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker. The
	 * String parameters are not used, and the result always comes back as null.
	 */
	class LoadVideos extends AsyncTask<String, String, Boolean>{

		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
				progressDialog = new ProgressDialog(context);
				progressDialog.setMessage("Please wait...");
				progressDialog.setIndeterminate(false);
				// Not cancelable, so the user cannot dismiss the dialog before the grid is filled.
				progressDialog.setCancelable(false);
				progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... arg0) {

			file = new File(Environment.getExternalStorageDirectory()+"/VideoTrim/");
			// getFileListfromSDCard returns f_list itself, so file_names and f_list point to the
			// same list.
			file_names = getFileListfromSDCard();
			return null;
			
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
	
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// The adapter keeps this list reference and reads names from it by position.
			vGrid.setAdapter(new AlbumAdapter(TotalVideoroshanapps.this,f_list));	
		}
	
	}
	
	/**
	 * Builds f_list with bare file names and Globalroshanapps.saved_video_paths with full paths, in
	 * the same order, so grid position i matches saved_video_paths index i. If storage is not
	 * mounted or the path is not a directory, the list is empty and saved_video_paths keeps its old
	 * contents.
	 */
	private List<String> getFileListfromSDCard() {
		
		String state = Environment.getExternalStorageState();

		f_list=new ArrayList<String>();

		if (Environment.MEDIA_MOUNTED.equals(state)) {

			if (file.isDirectory()) {
				
				File[] listFile = file.listFiles();
				
				Globalroshanapps.saved_video_paths.clear();

				// listFiles gives null when the folder can't be read; that lists nothing.
				for (File file1 : listFile != null ? listFile : new File[0]) {

					// Only files named with this prefix are listed; for example,
					// "trimvideo_01.mp4" is shown and "clip.mp4" is skipped.
					if(file1.getName().startsWith("trimvideo")){

						f_list.add(file1.getName());
						// The full path repeats the storage root and folder used for file, so it
						// points to the same file as file1.
						Globalroshanapps.saved_video_paths.add(Environment .getExternalStorageDirectory()+"/VideoTrim/"+ file1.getName());
					}
				}
			}
		}
		return f_list;
	}
	
	public void InterstitialAdmob() {

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(Globalroshanapps.ADMOB_ID);
		mInterstitialAd.setAdListener(new AdListener() {
			
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
	}
	
	protected void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {

		// Activity.onBackPressed finishes this screen. The lines after it then open a new main
		// menu and try to show an ad.
		super.onBackPressed();
		
		Intent i=new Intent(context,MainActivity_tremerroshanapps.class);
		finish();
		startActivity(i);
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			StartAppAd.showAd(TotalVideoroshanapps.this);
		}
		
	}
	
	/**
	 * Backs the grid with the given name list, and each item id is simply its position.
	 */
	class AlbumAdapter extends BaseAdapter{
		
		Context mContext;
		private LayoutInflater inflater;
		List<String> names=new ArrayList<String>();
		
		   public AlbumAdapter(Activity act,List<String> video_names) {
			
			mContext = act;
			names=video_names;
			inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

			@Override
			public int getCount() {
			
				return names.size();
			}

			@Override
			public Object getItem(int position) {
			
				return names.get(position);
			}

			@Override
			public long getItemId(int position) {
				
				return position;
			}
			
			private class ViewHolder {
				ImageView ivVideoThumb;
				TextView tvVideoName;
			}
			
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
			
				// Each call inflates a new row and decodes its thumbnail from the video file.
				final View view = inflater.inflate(R.layout.totalvideo_item_row_tremer_roshanapps, null);
				
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.ivVideoThumb = view.findViewById(R.id.thumbnail);
				viewHolder.tvVideoName = view.findViewById(R.id.filename);
				view.setTag(viewHolder);
				
				String s ="/sdcard/VideoTrim/"+ names.get(position);
				// MICRO_KIND gives a small thumbnail. createVideoThumbnail returns null for a file
				// it cannot decode, which leaves the image empty.
				Bitmap bm1 = ThumbnailUtils.createVideoThumbnail(s, MediaStore.Video.Thumbnails.MICRO_KIND);
				viewHolder.ivVideoThumb.setImageBitmap(bm1);
				viewHolder.tvVideoName.setText(names.get(position));
		
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
					
						Intent play_video = new Intent(mContext, VideoPlayerroshanapps.class);
					
						// The tapped position selects the name from the same list the grid shows.
						String file_name=names.get(position);
						String file_path =Environment .getExternalStorageDirectory()+"/VideoTrim/"+file_name;
						// The chosen file is handed over through Globalroshanapps, not intent
						// extras. These fields are written before the player starts, and
						// saved_video_position follows the same order as
						// Globalroshanapps.saved_video_paths.
						Globalroshanapps.stop_two=0;
						Globalroshanapps.saved_video_path=file_path;
						Globalroshanapps.saved_video_position=position;
						// This screen closes before the player opens, so the list is rebuilt when
						// the screen is opened again.
						finish();
						mContext.startActivity(play_video);
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						} else {
							StartAppAd.showAd(TotalVideoroshanapps.this);
						}
					}
				});
				return view;
			}


	}

	
}
