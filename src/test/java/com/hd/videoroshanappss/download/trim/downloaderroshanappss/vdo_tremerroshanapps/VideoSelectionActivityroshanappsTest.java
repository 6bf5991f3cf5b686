/*
 * Inserts rows into the shadow MediaStore and checks the selection grid against them: the text
 * each row shows and where a tap leads. addDeviceVideo sets the name, folder, type and duration,
 * and MediaStore assigns the file path.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectionActivityroshanappsTest {

	static Uri addDeviceVideo(String name, int duration) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/");
		values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		values.put(MediaStore.Video.Media.DURATION, duration);
		return RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	@Test
	public void listsDeviceVideosWithNameAndDuration() {
		// 65000 ms is under an hour, so it shows as 01:05. 3725000 ms is 1 h 2 min 5 s, so it
		// shows as 1:02:05.
		addDeviceVideo("clip.mp4", 65000);
		addDeviceVideo("film.mp4", 3725000);
		VideoSelectionActivityroshanapps select = Robolectric.buildActivity(VideoSelectionActivityroshanapps.class)
				.setup().get();
		ListAdapter adapter = select.vGrid.getAdapter();
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add(((TextView) adapter.getView(i, null, select.vGrid).findViewById(R.id.filename)).getText().toString());
		}
		// Comparing as a set means the row order does not matter.
		assertEquals(Set.of("clip.mp4\n01:05", "film.mp4\n1:02:05"), shown);
	}

	@Test
	public void tappingADeviceVideoOpensTheTrimmerOnIt() throws Exception {
		// The DATA column of the new row gives the path MediaStore assigned, and the clip is
		// copied there so the trimmer can read a real file.
		Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(addDeviceVideo("clip.mp4", 5000),
				new String[] {MediaStore.Video.Media.DATA}, null, null, null);
		row.moveToFirst();
		File file = new File(row.getString(0));
		file.getParentFile().mkdirs();
		Files.copy(getClass().getResourceAsStream("/clip.mp4"), file.toPath());
		VideoSelectionActivityroshanapps select = Robolectric.buildActivity(VideoSelectionActivityroshanapps.class)
				.setup().get();
		// Clicking the row must store its path and start the trimmer.
		select.vGrid.getAdapter().getView(0, null, select.vGrid).performClick();
		Intent trim = shadowOf(select).getNextStartedActivity();
		assertEquals(TrimmerActivityroshanapps.class.getName(), trim.getComponent().getClassName());
		assertEquals(file.getPath(), Globalroshanapps.video_path);

		TrimmerActivityroshanapps trimmer = Robolectric.buildActivity(TrimmerActivityroshanapps.class, trim).setup().get();
		assertEquals(file.getPath(), shadowOf(trimmer.preview).getVideoPath());
		// The clip lasts 5 s, so an end-bar maximum of 5000 ms shows that the trimmer read the
		// copied file.
		assertEquals(5000, trimmer.endBar.getMax());
	}
}
