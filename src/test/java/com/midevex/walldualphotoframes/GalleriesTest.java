/*
 * Robolectric tests for the two gallery screens opened from the main screen: the frame picker
 * behind the start button and the saved-picture viewer behind the view-files button. Each test
 * gets the intent from a real click on an offline main screen and builds the gallery activity from
 * it, so each screen starts as the app would start it. Native graphics mode gives the JPEG writing
 * and the drawables real pixels.
 */
package com.midevex.walldualphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleriesTest {

	/**
	 * Offline, the main screen's buttons exist at once, so no wait for the interstitial is needed
	 * before the click; the returned intent is what the click started.
	 */
	static Intent startedFromMain(int buttonId) {
		MainScreenTest.goOffline();
		return MainScreenTest.clickAndGetStarted(Robolectric.setupActivity(MainActivity.class), buttonId);
	}

	@Test
	public void startListsTheFramesAndSelectOpensTheEditorOnTheChosenOne() {
		FramesGallery framesGallery = Robolectric.buildActivity(FramesGallery.class, startedFromMain(R.id.start)).setup().get();
		Gallery gallery = (Gallery) framesGallery.findViewById(R.id.gallery);
		// Three frames are listed; adapter position 1 maps to the frame2 resource, as the preview
		// check below shows.
		assertEquals(3, gallery.getAdapter().getCount());
		assertNotNull(gallery.getAdapter().getView(2, null, gallery));

		// The selection listener is called by hand with a null view; only the position and id are
		// used for the preview here.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 1, 1);
		assertEquals(R.drawable.frame2, shadowOf(framesGallery.previewView.getDrawable()).getCreatedFromResId());

		// Select stores the chosen frame in the shared static AppState.currentFrame, starts
		// FrameActivity and finishes this screen.
		framesGallery.findViewById(R.id.select).performClick();
		assertEquals(R.drawable.frame2, AppState.currentFrame);
		assertEquals(FrameActivity.class.getName(), shadowOf(framesGallery).getNextStartedActivity().getComponent().getClassName());
		assertTrue(framesGallery.isFinishing());
	}

	@Test
	public void viewFilesListsTheSavedJpegsAndShowsTheTappedOne() throws Exception {
		Intent intent = startedFromMain(R.id.viewfiles);
		// This first activity is built before the test writes any file, so its list is empty.
		GalleryActivity empty = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		assertEquals(0, ((Gallery) empty.findViewById(R.id.gallery)).getAdapter().getCount());

		File folder = FrameActivity.saveFolder();
		// Two JPEGs and one PNG are written; a count of 2 below shows that only .jpg files are
		// listed.
		for (String name : new String[] { "1dual.jpg", "2dual.jpg", "notes.png" }) {
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			// A 4x4 bitmap is compressed so each file holds a real, decodable JPEG.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
		// A second activity is built because the file list is read during setup; the first one
		// would still show zero.
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		for (File file : activity.imageFiles) {
			assertTrue(file.getName().endsWith(".jpg"));
		}

		// Clicking position 1 with a null view sets selectedIndex to 1 and loads that file into
		// the preview.
		gallery.performItemClick(null, 1, 1);
		assertEquals(1, activity.selectedIndex);
		assertNotNull(activity.previewView.getDrawable());
	}
}
