/*
 * Builds MainActivity_tremerroshanapps under Robolectric and checks each button by the intent it
 * starts, read back with getNextStartedActivity. The ad classes log under the tags AdView,
 * InterstitialAd and StartAppAd on each request, so log counts show how many ads the screen asked
 * for. STORE is the page that sharing, rating and more apps all point to.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String STORE = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";

	/**
	 * Each call builds a fresh activity taken through create, start and resume.
	 */
	private static Activity home() {
		return Robolectric.buildActivity(MainActivity_tremerroshanapps.class).setup().get();
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void bannerShowsAndLoadsOnlyOnline() {
		assertEquals(View.VISIBLE, home().findViewById(R.id.layout).getVisibility());
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(View.GONE, home().findViewById(R.id.layout).getVisibility());
		// ShadowLog keeps counting across both activities in the test, so a count still at 1 shows
		// that the offline screen hid the banner and asked for no load.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
	}

	@Test
	public void startTrimmerAndMyVideosOpenTheirListsThenAnAd() {
		Activity main = home();
		// One full-screen ad load is requested when the screen starts.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertEquals(VideoSelectionActivityroshanapps.class.getName(),
				click(main, R.id.starttrimmer).getComponent().getClassName());
		assertEquals(TotalVideoroshanapps.class.getName(), click(main, R.id.totalvideo).getComponent().getClassName());
		// Each of the two clicks logs one request to show an ad.
		assertEquals(2, ShadowLog.getLogsForTag("StartAppAd").size());
	}

	@Test
	public void shareAppOffersTheStoreLinkAsText() {
		Intent chooser = click(home(), R.id.shareapp);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateUsAndMoreAppsOpenTheStoreLink() {
		Activity main = home();
		for (int id : new int[] {R.id.rateus, R.id.moreapps}) {
			Intent view = click(main, id);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(STORE, view.getDataString());
		}

		// With checkActivities on, startActivity throws when no activity can handle the intent.
		// The screen must then start nothing and show the toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertEquals(null, click(main, R.id.moreapps));
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
	}
}
