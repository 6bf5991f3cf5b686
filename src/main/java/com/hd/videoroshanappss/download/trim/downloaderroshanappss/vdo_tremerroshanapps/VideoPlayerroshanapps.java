/*
 * Builds a VideoView in code as the whole screen, with playback controls, points it at
 * Globalroshanapps.saved_video_path and starts playing at once, so that path must be set before
 * this activity opens.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the saved video that TotalVideoroshanapps handed over in Globalroshanapps.saved_video_path.
 */
public class VideoPlayerroshanapps extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(Globalroshanapps.saved_video_path);
		videoView.start();
	}
}
