/*
 * Lets the user pick a stretch of the video at Globalroshanapps.video_path on two seek bars, both
 * in milliseconds, and cuts it with mp4parser off the main thread. onCreate reads the file once to
 * size the bars, and moving either bar refreshes both labels and seeks the preview. The trim
 * button starts TrimVideo. TrimVideo moves the start back to a key frame with syncBefore, turns
 * both times into sample indices per track with sampleAt, writes the clipped movie and then opens
 * My Videos.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Trims the video handed over in Globalroshanapps.video_path: the stretch between the start and
 * end bars, in milliseconds, is written as a new trimvideo file in VideoTrim, which My Videos lists.
 */
public class TrimmerActivityroshanapps extends Activity implements SeekBar.OnSeekBarChangeListener {

	VideoView preview;
	SeekBar startBar, endBar;
	TextView startTime, endTime;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.trimmer_activity_tremer_roshanapps);

		preview = findViewById(R.id.preview);
		startBar = findViewById(R.id.startbar);
		endBar = findViewById(R.id.endbar);
		startTime = findViewById(R.id.starttime);
		endTime = findViewById(R.id.endtime);
		preview.setVideoPath(Globalroshanapps.video_path);

		// A file mp4parser cannot read gets a length of 0, so any trim is refused below.
		int length = 0;
		try {
			for (Track track : MovieCreator.build(Globalroshanapps.video_path).getTracks()) {
				// Track units times 1000, divided by the timescale, gives milliseconds: 50000
				// units at a timescale of 10000 is 5000 ms. The longest track sets the length.
				length = (int) Math.max(length, track.getDuration() * 1000 / track.getTrackMetaData().getTimescale());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		startBar.setMax(length);
		endBar.setMax(length);
		// With the end bar at the full length, an untouched pair of bars selects the whole video.
		endBar.setProgress(length);
		startBar.setOnSeekBarChangeListener(this);
		endBar.setOnSeekBarChangeListener(this);
		// Called once so that both labels show their times before any bar is touched.
		onProgressChanged(startBar, 0, false);

		findViewById(R.id.trim).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Equal times are refused too, since they would select nothing.
				if (endBar.getProgress() <= startBar.getProgress()) {
					Toast.makeText(getApplicationContext(), "The end must come after the start", Toast.LENGTH_LONG).show();
				} else {
					new TrimVideo().execute(startBar.getProgress(), endBar.getProgress());
				}
			}
		});
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Both labels are refreshed whichever bar moved. The preview seeks to the moved bar's
		// value, which is already in milliseconds.
		startTime.setText("Start " + TimeUtilsroshanapps.toFormattedTime(startBar.getProgress()));
		endTime.setText("End " + TimeUtilsroshanapps.toFormattedTime(endBar.getProgress()));
		preview.seekTo(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Writes the clipped tracks on a background thread, behind a non-cancelable dialog as
	 * TotalVideoroshanapps loads, then opens My Videos.
	 */
	class TrimVideo extends AsyncTask<Integer, String, File> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressDialog = new ProgressDialog(TrimmerActivityroshanapps.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected File doInBackground(Integer... times) {

			try {
				Movie movie = MovieCreator.build(Globalroshanapps.video_path);
				List<Track> tracks = movie.getTracks();
				// The movie is emptied so that only the clipped tracks added below get written.
				movie.setTracks(new ArrayList<Track>());
				long start = times[0];
				for (Track track : tracks) {
					// Only tracks with a sync sample table move the start, and each can only pull
					// it earlier, because syncBefore never returns a later time.
					if (track.getSyncSamples() != null) {
						start = syncBefore(track, start);
					}
				}
				for (Track track : tracks) {
					// Every track is cut at the same two times, each converted with that track's
					// own timescale.
					movie.addTrack(new ClippedTrack(track, sampleAt(track, start), sampleAt(track, times[1])));
				}

				File folder = new File(Environment.getExternalStorageDirectory() + "/VideoTrim");
				folder.mkdirs();
				// The time in the name gives each trim its own file.
				File out = new File(folder, "trimvideo" + System.currentTimeMillis() + ".mp4");
				try (FileOutputStream stream = new FileOutputStream(out)) {
					new DefaultMp4Builder().build(movie).writeContainer(stream.getChannel());
				}
				return out;
			} catch (IOException e) {
				e.printStackTrace();
				// null makes onPostExecute show an error and keep the trimmer open.
				return null;
			}
		}

		@Override
		protected void onPostExecute(File out) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (out == null) {
				Toast.makeText(getApplicationContext(), "Couldn't trim this video", Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(getApplicationContext(), "Video saved", Toast.LENGTH_LONG).show();
			startActivity(new Intent(TrimmerActivityroshanapps.this, TotalVideoroshanapps.class));
			finish();
		}
	}

	/**
	 * Index of the track's first sample that starts at or after the given time in milliseconds.
	 */
	static long sampleAt(Track track, long ms) {
		long[] durations = track.getSampleDurations();
		// Converts the time to track units, then sums sample durations until they reach it; the
		// number of samples walked is the index. At a timescale of 10000 with 1000-unit samples,
		// 3000 ms is 30000 units and gives index 30. A time past the end gives the sample count.
		long at = ms * track.getTrackMetaData().getTimescale() / 1000;
		long time = 0;
		int sample = 0;
		while (sample < durations.length && time < at) {
			time += durations[sample++];
		}
		return sample;
	}

	/**
	 * Time in milliseconds of the last sync sample at or before the given time: a video track can
	 * only start on one. Sync sample numbers count from 1.
	 */
	static long syncBefore(Track track, long ms) {
		long[] durations = track.getSampleDurations();
		long[] syncs = track.getSyncSamples();
		long timescale = track.getTrackMetaData().getTimescale();
		long time = 0, sync = 0;
		// Each sample that starts at or before the time is checked, with both sides multiplied out
		// so no division rounds. Take 1500 ms, a timescale of 10000, 1000-unit samples and sync
		// numbers 1, 11 and 21: sample 10 starts at 10000 and is number 11, so the result is 1000
		// ms. When no sync sample comes that early, the result is 0.
		for (int sample = 0; sample < durations.length && time * 1000 <= ms * timescale; sample++) {
			if (Arrays.binarySearch(syncs, sample + 1) >= 0) {
				sync = time;
			}
			time += durations[sample];
		}
		return sync * 1000 / timescale;
	}
}
