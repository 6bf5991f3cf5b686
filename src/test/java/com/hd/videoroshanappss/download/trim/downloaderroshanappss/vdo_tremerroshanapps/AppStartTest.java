/*
 * Resolves the launcher intent from the package manager, builds that activity and checks that the
 * first child of its content view reads Video Trimmer. It then drives the main looper with Waits
 * until the splash starts another activity. It checks that at least three seconds have passed and
 * that the target is MainActivity_tremerroshanapps, whose start-trimmer button must be visible.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as a launcher does, and follows the splash to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherShowsSplashThenHomeAfterThreeSeconds() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		long started = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		TextView word = (TextView) ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Video Trimmer", word.getText().toString());

		ShadowActivity shadow = shadowOf(splash);
		// Nothing has been started right after setup, so the move to home is delayed, not
		// immediate.
		assertNull(shadow.peekNextStartedActivity());
		Intent[] home = new Intent[1];
		// The intent is kept in a one-element array because a lambda can only write to a captured
		// local through such a holder.
		Waits.until(() -> (home[0] = shadow.getNextStartedActivity()) != null);
		assertTrue(System.currentTimeMillis() - started >= 3000);
		assertEquals(MainActivity_tremerroshanapps.class.getName(), home[0].getComponent().getClassName());

		Activity main = Robolectric.buildActivity(MainActivity_tremerroshanapps.class, home[0]).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.starttrimmer).getVisibility());
		System.out.println("Home screen open: " + main.getClass().getSimpleName());
	}
}
