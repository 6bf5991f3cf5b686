/*
 * Copies clip.mp4 from the test resources into the cache folder and points
 * Globalroshanapps.video_path at the copy before each test. trim builds the trimmer, sets both
 * bars and clicks trim. saved waits for My Videos to be started and returns the single file in
 * VideoTrim, and seconds reads the first track's length from a written file. Together they check
 * the cut length, the key-frame alignment of the start and the refusal of an empty range.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Trims clip.mp4: 5 s of 10 fps video with a key frame each second. */
@RunWith(RobolectricTestRunner.class)
public class TrimmerActivityroshanappsTest {

	private File videoTrim;

	@Before
	public void chooseTheClip() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		videoTrim = new File(Environment.getExternalStorageDirectory(), "VideoTrim");
		File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
		Files.copy(getClass().getResourceAsStream("/clip.mp4"), clip.toPath());
		Globalroshanapps.video_path = clip.getPath();
	}

	private static TrimmerActivityroshanapps trim(int start, int end) {
		TrimmerActivityroshanapps trimmer = Robolectric.buildActivity(TrimmerActivityroshanapps.class).setup().get();
		// Setting progress in code fires onProgressChanged with fromUser false, so the labels
		// update just as for a drag.
		trimmer.startBar.setProgress(start);
		trimmer.endBar.setProgress(end);
		trimmer.findViewById(R.id.trim).performClick();
		return trimmer;
	}

	/** Waits for the trim to open My Videos, and returns the one file it saved. */
	private File saved(TrimmerActivityroshanapps trimmer) throws Exception {
		Intent[] next = new Intent[1];
		Waits.until(() -> (next[0] = shadowOf(trimmer).getNextStartedActivity()) != null);
		assertEquals(TotalVideoroshanapps.class.getName(), next[0].getComponent().getClassName());
		assertEquals("Video saved", ShadowToast.getTextOfLatestToast());
		File[] files = videoTrim.listFiles();
		// Exactly one file shows that the trim wrote a single output.
		assertEquals(1, files.length);
		return files[0];
	}

	private static double seconds(File video) throws Exception {
		Track track = MovieCreator.build(video.getPath()).getTracks().get(0);
		// Duration divided by the timescale gives seconds. The first track is enough, since all
		// tracks are cut at the same times.
		return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
	}

	@Test
	public void trimsTheChosenStretchIntoMyVideos() throws Exception {
		TrimmerActivityroshanapps trimmer = trim(1000, 3000);
		assertEquals("Start 00:01", trimmer.startTime.getText().toString());
		assertEquals("End 00:03", trimmer.endTime.getText().toString());
		File video = saved(trimmer);
		assertTrue(video.getName().matches("trimvideo.+\\.mp4"));
		// 1000 ms and 3000 ms both fall on key frames, so the file lasts exactly the 2 s asked
		// for.
		assertEquals(2.0, seconds(video), 0.01);

		TotalVideoroshanapps myVideos = TotalVideoroshanappsTest.openMyVideos();
		// The saved name must be the first item of My Videos.
		assertEquals(video.getName(), myVideos.vGrid.getAdapter().getItem(0));
	}

	@Test
	public void aStartBetweenKeyFramesMovesBackToTheLastOne() throws Exception {
		// 1500 ms lies between the key frames at 1 s and 2 s. The start moves back to 1000 ms, so
		// the file runs from 1000 to 3000 ms: 2 s rather than 1.5 s.
		assertEquals(2.0, seconds(saved(trim(1500, 3000))), 0.01);
	}

	@Test
	public void anEndAtOrBeforeTheStartWritesNothing() {
		trim(3000, 3000);
		assertEquals("The end must come after the start", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		trim(3000, 1000);
		assertEquals("The end must come after the start", ShadowToast.getTextOfLatestToast());
		// VideoTrim is created only inside the task, so its absence shows that no trim ran.
		assertFalse(videoTrim.exists());
	}
}
