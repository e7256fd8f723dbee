/*
 * Robolectric tests that drive FrameActivity through its buttons, dialogs and results: choosing a
 * frame, filling both photo slots from the gallery and the camera, dragging and pinching a photo,
 * and applying effects. Photos are solid-color JPEGs written to disk, so decoding runs for real,
 * and the effect methods are checked one pixel at a time against hand-worked values.
 */
package com.midevex.walldualphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics make Bitmap, JPEG compress and decode do real pixel work, which the color and
 * size assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {
	private FrameActivity activity;

	@Before
	public void setUp() {
		// Statics outlive each activity, so the frame, the chosen frame and both touch matrices
		// are reset, or a previous test's frame or drag would carry over.
		AppState.currentFrame = R.drawable.frame1;
		FrameState.selectedFrame = 0;
		ZoomRotateTouchListener.matrix.reset();
		ZoomRotateTouchListenerAlt.matrix.reset();
		// Content requests under the MediaStore authority go to MediaScanProvider during these
		// tests.
		Robolectric.setupContentProvider(MediaScanProvider.class, MediaStore.AUTHORITY);
		activity = Robolectric.setupActivity(FrameActivity.class);
	}

	/**
	 * Writes a solid 60 by 40 JPEG; compression can shift the color slightly, so a channel is
	 * tested against a bound rather than an exact value.
	 */
	static File writeJpeg(File file, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		return file;
	}

	// Taps the chooser's camera (0) or gallery (1) button and returns the intent it started.
	static Chosen choose(FrameActivity activity, int photoButtonId, int source) {
		activity.findViewById(photoButtonId).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		((LinearLayout) shadowOf(chooser).getView()).getChildAt(source).performClick();
		// Taking the next started intent consumes it, so each call sees the one its own tap
		// started.
		return new Chosen(chooser, shadowOf(activity).getNextStartedActivityForResult());
	}

	static final class Chosen {
		final AlertDialog chooser;
		final IntentForResult started;

		Chosen(AlertDialog chooser, IntentForResult started) {
			this.chooser = chooser;
			this.started = started;
		}
	}

	// Photo 1 from the gallery and photo 2 from the camera, then the effects are made.
	static void pickBothPhotos(FrameActivity activity) throws Exception {
		Intent picked = new Intent().setData(Uri.fromFile(writeJpeg(new File(activity.getCacheDir(), "red.jpg"), Color.RED)));
		shadowOf(activity).receiveResult(choose(activity, R.id.photo1Button, 1).started.intent, Activity.RESULT_OK, picked);
		Chosen camera = choose(activity, R.id.photo2Button, 0);
		// The camera result carries no data and onActivityResult decodes imageFile through
		// imageUri, so the file is written here before the result arrives.
		writeJpeg(activity.imageFile, Color.GREEN);
		shadowOf(activity).receiveResult(camera.started.intent, Activity.RESULT_OK, null);
		waitForEffects(activity);
	}

	/**
	 * EffectsLoadTask works off the main thread; each round sleeps 20 ms and then runs the main
	 * looper so its result can land, giving up after 200 rounds, about 4 seconds, without failing.
	 */
	static void waitForEffects(FrameActivity activity) throws Exception {
		for (int i = 0; i < 200 && activity.firstEffects == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void frameChooserSetsTheTappedFrameOrCancels() {
		activity.findViewById(R.id.frameButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery1);
		assertEquals(3, gallery.getAdapter().getCount());
		// Position 2 is the third frame; selectedFrame holds its drawable id, not the position.
		gallery.performItemClick(null, 2, 2);
		assertEquals(R.drawable.frame3, FrameState.selectedFrame);
		assertEquals(R.drawable.frame3, shadowOf(activity.frameView.getBackground()).getCreatedFromResId());
		assertFalse(dialog.isShowing());

		activity.findViewById(R.id.frameButton).performClick();
		Dialog second = ShadowDialog.getLatestDialog();
		// Cancel closes the chooser and leaves the frame chosen before.
		second.findViewById(R.id.cancelbutton).performClick();
		assertFalse(second.isShowing());
		assertEquals(R.drawable.frame3, FrameState.selectedFrame);
	}

	@Test
	public void photosComeFromTheGalleryAndTheCameraIntoTheirSlots() throws Exception {
		Chosen gallery = choose(activity, R.id.photo1Button, 1);
		assertEquals(Intent.ACTION_PICK, gallery.started.intent.getAction());
		// Photo 1's gallery pick uses request code 0; photo 2's uses 1 and its camera 1889, as
		// asserted below.
		assertEquals(0, gallery.started.requestCode);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.started.intent.getData());
		assertEquals(View.INVISIBLE, activity.overlayView.getVisibility());
		// A cancelled result returns before decoding, so no slot is filled.
		shadowOf(activity).receiveResult(gallery.started.intent, Activity.RESULT_CANCELED, null);
		assertEquals(0, activity.firstPick);
		assertNull(activity.firstImageView.getDrawable());

		Intent picked = new Intent().setData(Uri.fromFile(writeJpeg(new File(activity.getCacheDir(), "red.jpg"), Color.RED)));
		shadowOf(activity).receiveResult(gallery.started.intent, Activity.RESULT_OK, picked);
		assertEquals(1, activity.firstPick);
		Bitmap first = ((BitmapDrawable) activity.firstImageView.getDrawable()).getBitmap();
		assertSame(AppState.firstBitmap, first);
		// decodePhoto scales by the larger of the two view-to-bitmap ratios, so the bitmap covers
		// the view both ways even from a 60 by 40 source.
		assertTrue(first.getWidth() >= activity.firstImageView.getWidth() && first.getHeight() >= activity.firstImageView.getHeight());
		assertEquals(0, activity.secondPick);

		Chosen secondGallery = choose(activity, R.id.photo2Button, 1);
		assertEquals(1, secondGallery.started.requestCode);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, secondGallery.started.intent.getData());
		Chosen camera = choose(activity, R.id.photo2Button, 0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.started.intent.getAction());
		assertEquals(1889, camera.started.requestCode);
		assertEquals(Uri.fromFile(activity.imageFile), camera.started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertFalse(camera.chooser.isShowing());
		writeJpeg(activity.imageFile, Color.GREEN);
		shadowOf(activity).receiveResult(camera.started.intent, Activity.RESULT_OK, null);
		assertEquals(2, activity.secondPick);
		assertTrue(Color.green(AppState.secondBitmap.getPixel(5, 5)) > 200);
		assertSame(AppState.secondBitmap, ((BitmapDrawable) activity.secondImageView.getDrawable()).getBitmap());
		// Both slots are now filled, so the effects task has started; waiting lets it finish
		// inside this test.
		waitForEffects(activity);
	}

	/**
	 * Builds an event with one pointer per x, y pair, pointer ids counting from 0.
	 */
	static MotionEvent touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
	}

	@Test
	public void draggingAndPinchingMoveAndScaleOnePhotoOnly() throws Exception {
		pickBothPhotos(activity);
		ImageView photo = activity.firstImageView;
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 40));
		float[] values = new float[9];
		photo.getImageMatrix().getValues(values);
		// A drag from (10, 10) to (30, 40) moves the image by 20 across and 30 down.
		assertEquals(20f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(30f, values[Matrix.MTRANS_Y], 0.01f);

		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
		// The second finger goes down as pointer index 1, 50 pixels from the first.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 100, 50));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 25, 50, 125, 50));
		photo.getImageMatrix().getValues(values);
		// Moving the fingers to 100 pixels apart, twice the starting 50, doubles the scale.
		assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);

		// Each photo has its own listener and matrix, so the second photo stays untouched.
		assertTrue(activity.secondImageView.getImageMatrix().isIdentity());
	}

	@Test
	public void effectsAreMadeForBothPhotosAndGreyTurnsBothGrey() throws Exception {
		activity.findViewById(R.id.effectsButton).performClick();
		assertEquals("select images", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		pickBothPhotos(activity);
		assertEquals(10, activity.firstEffects.length);
		assertEquals(10, activity.secondEffects.length);

		activity.findViewById(R.id.effectsButton).performClick();
		// Item 1 is Grey, so both shown photos get equal red, green and blue.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		for (ImageView photo : new ImageView[] { activity.firstImageView, activity.secondImageView }) {
			int pixel = ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(5, 5);
			assertEquals(Color.red(pixel), Color.green(pixel));
			assertEquals(Color.green(pixel), Color.blue(pixel));
		}
	}

	@Test
	public void effectFunctionsWorkPerPixelOnANewBitmap() {
		Bitmap src = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		src.setPixel(0, 0, Color.rgb(100, 150, 200));
		// Grey is 0.299 × 100 + 0.587 × 150 + 0.114 × 200 = 140.75, cut to 140.
		assertEquals(Color.rgb(140, 140, 140), activity.GreyScale(src).getPixel(0, 0));
		// Inverting flips each color channel, 255 − 100 = 155 and so on, and keeps alpha.
		assertEquals(Color.rgb(155, 105, 55), FrameActivity.Invert(src).getPixel(0, 0));
		assertEquals(Color.rgb(50, 150, 255), FrameActivity.ColorFilter(src, 0.5, 1, 200).getPixel(0, 0));
		// Sepia adds depth × weight to the grey 140: 10 × 10 gives 240 for red and green, and
		// weight 0 leaves blue at 140.
		assertEquals(Color.rgb(240, 240, 140), FrameActivity.SepiaToneRed(src, 10, 10, 10, 0).getPixel(0, 0));
		assertEquals(Color.rgb(160, 210, 255), FrameActivity.Brightness(src, 60).getPixel(0, 0));
		// Contrast 100 gives ((100 + 100) / 100)² = 4: (100 − 128) × 4 + 128 = 16, (150 − 128) × 4
		// + 128 = 216, and blue goes past 255 and clamps.
		assertEquals(Color.rgb(16, 216, 255), FrameActivity.Contrast(src, 100).getPixel(0, 0));
		// Level 3 triples each channel's distance from the grey 140: 140 − 40 × 3 = 20, 140 + 10 ×
		// 3 = 170, and blue clamps to 255.
		assertEquals(Color.rgb(20, 170, 255), FrameActivity.Saturation(src, 3).getPixel(0, 0));
		// Each effect reads the pixels into a new array and builds a new bitmap, so the source
		// keeps its color.
		assertEquals(Color.rgb(100, 150, 200), src.getPixel(0, 0));

		Bitmap black = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		black.eraseColor(Color.BLACK);
		int[] snow = new int[10000];
		FrameActivity.SnowEffect(black).getPixels(snow, 0, 100, 0, 0, 100, 100);
		int white = 0;
		for (int pixel : snow) {
			white += (pixel == Color.WHITE) ? 1 : 0;
		}
		// One pixel in twenty of 10000 is about 500 flakes; black ORed with white is exactly
		// white.
		assertTrue(white > 200 && white < 1000);
		int flea = FrameActivity.applyFleaEffect(black).getPixel(50, 50);
		// On black, negative noise clamps to 0 and positive noise adds at most 50.
		assertTrue(Color.red(flea) <= 50);
		assertEquals(Color.BLACK, black.getPixel(50, 50));
	}
}
