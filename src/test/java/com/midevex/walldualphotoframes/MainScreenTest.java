/*
 * Robolectric tests for startup and the main screen: the splash delay, the offline layout and
 * buttons, the online path through the progress dialog and interstitial, and the timer fallback
 * when no ad loads. goOffline and clickAndGetStarted are static so other test classes reuse them.
 * MainActivity.apps is a static that outlives each test, so setUp clears it to keep one test's
 * promo list out of the next.
 */
package com.midevex.walldualphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void setUp() {
		MainActivity.apps = null;
	}

	/**
	 * With no active network info, the app takes the offline path.
	 */
	static void goOffline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivityManager).setActiveNetworkInfo(null);
	}

	/**
	 * Returns the intent the shadow recorded for the click, or null if the click started nothing.
	 */
	static Intent clickAndGetStarted(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void splashShowsForTwoSecondsThenStartsTheMainScreen() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		// The title is the first child of the layout placed in the content view.
		TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals("Wall Dual Photo Frames", title.getText().toString());

		// Back is pressed first to show it neither closes the splash nor skips the wait.
		splash.onBackPressed();
		// At 1900 ms nothing has started yet; the next 100 ms reach the 2000 ms mark, where
		// MainActivity starts and the splash finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void offlineMainScreenShowsAtOnceAndItsButtonsOpenTheirScreens() {
		goOffline();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();

		// Sizes follow the screen: the rate button is a tenth of the height wide, the start button
		// a third of the width high, and a promo slot a fifth of the width wide.
		assertEquals(MainActivity.screenHeight / 10, activity.rateButton.getLayoutParams().width);
		assertEquals(MainActivity.screenWidth / 3, activity.startButton.getLayoutParams().height);
		assertEquals(MainActivity.screenWidth / 5, activity.shapeView4.getLayoutParams().width);
		FrameLayout banner = (FrameLayout) activity.findViewById(R.id.banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// A pause and resume must not add a second ad view to the banner.
		controller.pause().resume();
		assertEquals(1, banner.getChildCount());

		Intent rate = clickAndGetStarted(activity, R.id.rate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.midevex.walldualphotoframes", rate.getDataString());
		assertEquals("market://search?q=pub:Midevex", clickAndGetStarted(activity, R.id.more).getDataString());
		assertEquals(FramesGallery.class.getName(), clickAndGetStarted(activity, R.id.start).getComponent().getClassName());
		assertEquals(GalleryActivity.class.getName(), clickAndGetStarted(activity, R.id.viewfiles).getComponent().getClassName());
	}

	@Test
	public void onlineStartShowsTheInterstitialThenTheMainScreen() throws Exception {
		// Only create is run, and without goOffline the app sees a network, so it shows the
		// progress dialog and has not yet set the main layout.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		assertTrue(activity.progressDialog.isShowing());
		assertNull(activity.findViewById(R.id.start));

		// The interstitial work runs on real threads, so the test sleeps for real and idles the
		// main looper to deliver what they post, up to 100 rounds of 50 ms.
		for (int i = 0; i < 100 && activity.findViewById(R.id.start) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.findViewById(R.id.start) != null);
		assertFalse(activity.progressDialog.isShowing());
		// After the main screen shows, the timer field is cleared.
		assertNull(activity.timer);
	}

	@Test
	public void withoutALoadedAdTheFourteenthTickShowsTheMainScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		// The real timer is stopped and its ticks are given by hand, with an ad that never loads.
		activity.timer.cancel();
		// A freshly built InterstitialAd is never loaded, and timerCount starts at 0 so the tick
		// count below is exact.
		activity.interstitialAd = new InterstitialAd(activity);
		activity.timerCount = 0;
		StartupTimerTask task = new StartupTimerTask(activity);
		// Thirteen ticks keep the progress dialog up; the fourteenth shows the main screen and
		// sets timerCount back to 0. Each idle runs what a tick posts to the main thread.
		for (int tick = 1; tick <= 13; tick++) {
			task.run();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(activity.findViewById(R.id.start));
		assertTrue(activity.progressDialog.isShowing());

		task.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.findViewById(R.id.start) != null);
		assertFalse(activity.progressDialog.isShowing());
		assertEquals(0, activity.timerCount);
	}
}
