/*
 * Robolectric tests for the promo feed served by a local PromoServer: which feed entries fill the
 * main screen's four slots and the exit dialog's four slots, the links they open, and what happens
 * offline, with a feed that cannot be read, or with too short a list. Each test clears the static
 * MainActivity.apps and starts the server, and tearDown stops it. startOnline and clickAndGetData
 * are shared helpers.
 */
package com.midevex.walldualphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		MainActivity.apps = null;
		// The server is started before any activity so the feed request can reach it.
		server = PromoServer.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	// Starts online and waits for the interstitial and then the promo feed.
	static MainActivity startOnline() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Up to 200 rounds of 50 ms; label4 gaining text is the sign that the feed has reached the
		// slots. With no feed it waits the full 10 s.
		for (int i = 0; i < 200 && (activity.label4 == null || activity.label4.getText().length() == 0); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	static String clickAndGetData(MainActivity activity, ImageView view) {
		view.performClick();
		// The data string is the market link of the activity the click started.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void promoSlotsShowAppsFourToSevenAndOpenTheirLinks() throws Exception {
		MainActivity activity = startOnline();
		// The feed holds 8 apps; slot i shows entry i + 4, whose name and package number are
		// one-based, so slot 0 shows "Promo App 5" and opens promo5.
		assertEquals(8, MainActivity.apps.size());
		TextView[] labels = { activity.label1, activity.label2, activity.label3, activity.label4 };
		ImageView[] slots = { activity.shapeView1, activity.shapeView2, activity.shapeView3, activity.shapeView4 };
		for (int i = 0; i < 4; i++) {
			assertEquals("Promo App " + (i + 5), labels[i].getText().toString());
			assertNotNull(slots[i].getDrawable());
			assertEquals("market://details?id=com.example.promo" + (i + 5), clickAndGetData(activity, slots[i]));
		}
	}

	@Test
	public void backOpensTheExitDialogWithAppsZeroToThree() throws Exception {
		MainActivity activity = startOnline();
		// Back opens exitDialog instead of finishing; its slot i shows entry i, so slot 0 is
		// "Promo App 1".
		activity.onBackPressed();
		Dialog dialog = activity.exitDialog;
		assertTrue(dialog.isShowing());
		int[] names = { R.id.app1name, R.id.app2name, R.id.app3name, R.id.app4name };
		int[] icons = { R.id.app1, R.id.app2, R.id.app3, R.id.app4 };
		for (int i = 0; i < 4; i++) {
			assertEquals("Promo App " + (i + 1), ((TextView) dialog.findViewById(names[i])).getText().toString());
			ImageView icon = (ImageView) dialog.findViewById(icons[i]);
			assertNotNull(icon.getDrawable());
			assertEquals("market://details?id=com.example.promo" + (i + 1), clickAndGetData(activity, icon));
		}

		// Cancel hides the dialog and keeps the activity; a second back followed by exit finishes
		// it.
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		activity.exitDialog.findViewById(R.id.exit).performClick();
		assertFalse(activity.exitDialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offlineTheExitDialogHasEmptySlotsAndStillCloses() {
		MainScreenTest.goOffline();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.onBackPressed();
		Dialog dialog = activity.exitDialog;
		assertTrue(dialog.isShowing());
		assertEquals("", ((TextView) dialog.findViewById(R.id.app1name)).getText().toString());
		assertNull(((ImageView) dialog.findViewById(R.id.app1)).getDrawable());
		// performClick returns false when no click listener is set, so offline the empty slot does
		// nothing.
		assertFalse(dialog.findViewById(R.id.app1).performClick());

		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		activity.onBackPressed();
		activity.exitDialog.findViewById(R.id.exit).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFeedThatCannotBeReadLeavesTheAppsUnset() throws Exception {
		// A PNG address is not an XML feed, so parsing it throws, and apps stays null.
		assertThrows(Exception.class, () -> new AppsXmlParser().parseXmlData("http://promo.example/icon1.png"));
		assertNull(MainActivity.apps);

		// With the server stopped the feed request fails; the slots stay empty and the start
		// button still opens the frame gallery.
		server.stop(0);
		MainActivity activity = startOnline();
		assertNull(MainActivity.apps);
		assertEquals("", activity.label1.getText().toString());
		activity.startButton.performClick();
		assertEquals(FramesGallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aShortListFillsNoPromoSlotAndItsLinksOpenNothing() {
		MainScreenTest.goOffline();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// connected is forced true after an offline setup so onPostExecute, run directly on this
		// thread, takes its online branch without a network.
		activity.connected = true;
		// Seven entries are one short of the eight the slots need, so no slot gets a label or a
		// click listener.
		MainActivity.apps = new ArrayList<AppItem>();
		for (int i = 0; i < 7; i++) {
			AppItem item = new AppItem();
			item.setAppName("App " + i);
			item.setAppUrl("market://details?id=app" + i);
			MainActivity.apps.add(item);
		}
		AppListLoader loader = new AppListLoader(activity);
		loader.onPostExecute(true);
		assertEquals("", activity.label1.getText().toString());
		assertFalse(activity.shapeView1.hasOnClickListeners());

		// Cutting the list to four entries, then calling each slot listener by hand, shows that
		// none of them starts an activity.
		MainActivity.apps.subList(4, 7).clear();
		View.OnClickListener[] slots = { new PromoFirstClickListener(loader), new PromoSecondClickListener(loader),
				new PromoThirdClickListener(loader), new PromoFourthClickListener(loader) };
		for (View.OnClickListener slot : slots) {
			slot.onClick(activity.shapeView1);
		}
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
