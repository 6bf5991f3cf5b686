package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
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
		addDeviceVideo("clip.mp4", 65000);
		addDeviceVideo("film.mp4", 3725000);
		VideoSelectionActivityroshanapps select = Robolectric.buildActivity(VideoSelectionActivityroshanapps.class)
				.setup().get();
		ListAdapter adapter = select.vGrid.getAdapter();
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add(((TextView) adapter.getView(i, null, select.vGrid).findViewById(R.id.filename)).getText().toString());
		}
		assertEquals(Set.of("clip.mp4\n01:05", "film.mp4\n1:02:05"), shown);
	}
}
