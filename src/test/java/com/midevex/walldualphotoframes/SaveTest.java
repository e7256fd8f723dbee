/*
 * Robolectric tests for saving in FrameActivity: the JPEG written from the framed layout, the
 * media scan, how often the after-save dialog shows, and the failure path. Native graphics mode
 * makes the saved pixels real, so colours can be checked. setUp resets the static frame choice and
 * save counters, registers MediaScanProvider under the MediaStore authority so the scan has a
 * provider to answer it, and then starts the editor.
 */
package com.midevex.walldualphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
	private FrameActivity activity;

	@Before
	public void setUp() {
		AppState.currentFrame = R.drawable.frame1;
		FrameState.lastSaveTime = 0;
		FrameState.saveCount = 0;
		Robolectric.setupContentProvider(MediaScanProvider.class, MediaStore.AUTHORITY);
		activity = Robolectric.setupActivity(FrameActivity.class);
	}

	// Taps Save and waits for the new picture.
	private File save() throws Exception {
		// The save runs off the main thread, so the helper polls up to 200 rounds of 20 ms for one
		// more file in saveDir and returns the activity's savedFile.
		int before = activity.saveDir.listFiles().length;
		activity.findViewById(R.id.saveButton).performClick();
		// The progress bar shows as soon as Save is tapped, before the file exists.
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		for (int i = 0; i < 200 && activity.saveDir.listFiles().length == before; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(before + 1, activity.saveDir.listFiles().length);
		return activity.savedFile;
	}

	// Taps a view of the after-save dialog and returns the gallery intent it started.
	private Intent tap(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Every tappable view in the dialog dismisses it and starts GalleryActivity; only the
		// extras differ.
		assertFalse(dialog.isShowing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void saveWritesAJpegOfTheFramedPhotosAndText() throws Exception {
		FrameEditorTest.pickBothPhotos(activity);
		File saved = save();
		// The name is digits followed by "dual.jpg".
		assertTrue(saved.getName().matches("\\d+dual\\.jpg"));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
		// After the save the overlay text is again a child of overlayParent, and the progress bar
		// is hidden.
		assertSame(activity.overlayParent, activity.overlayText.getParent());
		assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());

		Bitmap picture = BitmapFactory.decodeFile(saved.getAbsolutePath());
		// The picture is exactly the size of captureLayout.
		assertEquals(activity.captureLayout.getWidth(), picture.getWidth());
		assertEquals(activity.captureLayout.getHeight(), picture.getHeight());
		int frame = picture.getPixel(2, 2);
		// A pixel near the corner must be within 10 of the given red and blue levels, leaving room
		// for JPEG loss.
		assertTrue(Math.abs(Color.red(frame) - 0x8D) < 10 && Math.abs(Color.blue(frame) - 0x63) < 10);
		// A quarter of the way in from the left the picture is strongly red, and three quarters in
		// it is strongly green, one point for each picked photo.
		assertTrue(Color.red(picture.getPixel(picture.getWidth() / 4, picture.getHeight() / 4)) > 200);
		assertTrue(Color.green(picture.getPixel(picture.getWidth() * 3 / 4, picture.getHeight() / 4)) > 200);
		// Counts pixels inside the overlay text's bounds where blue beats red and green by more
		// than 60, the default blue text; more than 20 must be found.
		int textPixels = 0;
		for (int x = activity.overlayText.getLeft(); x < activity.overlayText.getRight(); x++) {
			for (int y = activity.overlayText.getTop(); y < activity.overlayText.getBottom(); y++) {
				int pixel = picture.getPixel(x, y);
				textPixels += (Color.blue(pixel) > Color.red(pixel) + 60 && Color.blue(pixel) > Color.green(pixel) + 60) ? 1 : 0;
			}
		}
		assertTrue(textPixels > 20);
	}

	@Test
	public void theDialogShowsOnTheFirstTwoSavesThenAtMostEveryTwoMinutes() throws Exception {
		FrameEditorTest.pickBothPhotos(activity);
		save();
		// First save: textView2 opens the gallery with extra "dfd" 1 and sets galleryMode to 1.
		Intent textLine = tap(ShadowDialog.getLatestDialog(), R.id.textView2);
		assertEquals(1, textLine.getIntExtra("dfd", 0));
		assertEquals(1, FrameActivity.galleryMode);

		save();
		// Second save: imageView2 opens the gallery with no extras and sets galleryMode to 0.
		assertNull(tap(ShadowDialog.getLatestDialog(), R.id.imageView2).getExtras());
		assertEquals(0, FrameActivity.galleryMode);

		// Moving lastSaveTime back 3 minutes puts the third save past the two-minute gap, so the
		// dialog shows again; imageView1 passes "dfd" 2.
		FrameState.lastSaveTime -= 3 * 60 * 1000;
		save();
		Dialog third = ShadowDialog.getLatestDialog();
		assertEquals("Image Saved Successfully !", ((android.widget.TextView) third.findViewById(R.id.textView1)).getText().toString());
		assertEquals(2, tap(third, R.id.imageView1).getIntExtra("dfd", 0));
		assertEquals(1, FrameActivity.galleryMode);

		// The fourth save comes at once, inside two minutes, so no new dialog shows and the
		// gallery starts directly with no extras and galleryMode 0.
		save();
		assertSame(third, ShadowDialog.getLatestDialog());
		Intent direct = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), direct.getComponent().getClassName());
		assertNull(direct.getExtras());
		assertEquals(0, FrameActivity.galleryMode);
	}

	@Test
	public void withoutBothPhotosSaveOnlyAsksForThem() {
		// With no photos picked, Save only shows a toast; no file is written and the progress bar
		// stays hidden.
		activity.findViewById(R.id.saveButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("select images", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.saveDir.listFiles().length);
		assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
	}

	@Test
	public void aSaveThatCannotWriteSaysSoAndShowsNoDialog() throws Exception {
		FrameEditorTest.pickBothPhotos(activity);
		int dialogs = ShadowDialog.getShownDialogs().size();
		// Deleting saveDir makes the write fail; the loop waits up to 4 s for the progress bar to
		// hide.
		assertTrue(activity.saveDir.delete());
		activity.findViewById(R.id.saveButton).performClick();
		for (int i = 0; i < 200 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("image not saved", ShadowToast.getTextOfLatestToast());
		// A failed save shows no new dialog and scans nothing, and the overlay text is still
		// returned to overlayParent.
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
		assertSame(activity.overlayParent, activity.overlayText.getParent());
	}
}
