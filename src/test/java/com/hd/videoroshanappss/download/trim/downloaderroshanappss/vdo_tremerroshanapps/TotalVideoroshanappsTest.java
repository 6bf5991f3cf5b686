/*
 * Checks My Videos, TotalVideoroshanapps, against files put in VideoTrim on mounted shadow
 * external storage. Its list fills on a background thread, so openMyVideos drives the main looper
 * until vGrid has an adapter. The tests cover which names are listed, an unreadable folder, a
 * missing folder, the way back home, and tapping a row to play that file.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TotalVideoroshanappsTest {

	private File folder;

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The folder is not created here, so each test that needs it calls mkdirs, and the
		// missing-folder test finds none.
		folder = new File(Environment.getExternalStorageDirectory(), "VideoTrim");
	}

	static TotalVideoroshanapps openMyVideos() throws InterruptedException {
		TotalVideoroshanapps list = Robolectric.buildActivity(TotalVideoroshanapps.class).setup().get();
		Waits.until(() -> list.vGrid.getAdapter() != null);
		return list;
	}

	@Test
	public void listsOnlyTrimvideoFiles() throws Exception {
		folder.mkdirs();
		// holiday.mp4 lacks trimvideo and TrimVideo3.mp4 differs only in case; both must be left
		// out.
		for (String name : new String[] {"trimvideo1.mp4", "trimvideo2.mp4", "holiday.mp4", "TrimVideo3.mp4"}) {
			new File(folder, name).createNewFile();
		}
		TotalVideoroshanapps list = openMyVideos();
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < list.vGrid.getAdapter().getCount(); i++) {
			shown.add((String) list.vGrid.getAdapter().getItem(i));
		}
		assertEquals(Set.of("trimvideo1.mp4", "trimvideo2.mp4"), shown);
	}

	@Test
	public void anUnreadableFolderListsNothing() throws Exception {
		folder.mkdirs();
		TotalVideoroshanapps list = openMyVideos();
		Field file = TotalVideoroshanapps.class.getDeclaredField("file");
		file.setAccessible(true);
		// The private field file is replaced by reflection with a File whose listFiles returns
		// null, as an unreadable folder does. getFileListfromSDCard must then return an empty list
		// rather than fail.
		file.set(list, new File(folder.getPath()) {
			@Override
			public File[] listFiles() {
				return null;
			}
		});
		Method scan = TotalVideoroshanapps.class.getDeclaredMethod("getFileListfromSDCard");
		scan.setAccessible(true);
		assertEquals(0, ((List<?>) scan.invoke(list)).size());
	}

	@Test
	public void withoutTheFolderSaysNoVideoFound() {
		Robolectric.buildActivity(TotalVideoroshanapps.class).setup();
		// No mkdirs here, so VideoTrim does not exist.
		assertEquals("No Video Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backButtonAndKeyOpenAFreshHome() {
		TotalVideoroshanapps list = Robolectric.buildActivity(TotalVideoroshanapps.class).setup().get();
		// Both the on-screen back button and the back key must finish the list and start home
		// anew.
		list.b_back.performClick();
		assertTrue(list.isFinishing());
		assertEquals(MainActivity_tremerroshanapps.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		list = Robolectric.buildActivity(TotalVideoroshanapps.class).setup().get();
		list.onBackPressed();
		assertTrue(list.isFinishing());
		assertEquals(MainActivity_tremerroshanapps.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tappingASavedVideoPlaysThatFile() throws Exception {
		folder.mkdirs();
		File video = new File(folder, "trimvideo1.mp4");
		video.createNewFile();
		TotalVideoroshanapps list = openMyVideos();
		// getView with no recycled view builds row 0, and clicking that row must start the player.
		list.vGrid.getAdapter().getView(0, null, list.vGrid).performClick();
		Intent play = shadowOf(list).getNextStartedActivity();
		assertEquals(VideoPlayerroshanapps.class.getName(), play.getComponent().getClassName());

		VideoPlayerroshanapps player = Robolectric.buildActivity(VideoPlayerroshanapps.class, play).setup().get();
		VideoView view = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		// The VideoView is the first child of the content view, and its path must be the very file
		// tapped.
		assertEquals(video.getPath(), shadowOf(view).getVideoPath());
	}
}
