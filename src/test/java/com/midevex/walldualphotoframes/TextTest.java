/*
 * Robolectric tests for the text tools in FrameActivity: typing the text, sizing it with a seek
 * bar, picking its colour and picking its font. setUp checks the default text and blue colour,
 * taps the text button and keeps the dialog it shows as textDialog. The open and press helpers
 * idle the main looper so a dialog that a click posts is shown before it is read, and touch sends
 * a single ACTION_DOWN at view coordinates.
 */
package com.midevex.walldualphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
	private FrameActivity activity;
	private Dialog textDialog;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(FrameActivity.class);
		assertEquals("Wall Dual Frames", activity.overlayText.getText().toString());
		assertEquals(Color.BLUE, activity.overlayText.getCurrentTextColor());
		activity.findViewById(R.id.textButton).performClick();
		textDialog = ShadowDialog.getLatestDialog();
	}

	// Opens one of the text dialog's options and returns the dialog it shows.
	private AlertDialog open(View option) {
		option.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void textIsAskedForWithTheCurrentOneAndOkSavesIt() {
		// The input starts with the current text; OK puts it on the overlay and preview and stores
		// it under "text".
		AlertDialog ask = open(activity.textButton);
		EditText input = (EditText) shadowOf(ask).getView();
		assertEquals("Wall Dual Frames", input.getText().toString());
		input.setText("Hello");
		press(ask, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Hello", activity.overlayText.getText().toString());
		assertEquals("Hello", activity.previewText.getText().toString());
		assertEquals("Hello", activity.prefs.getString("text", null));

		AlertDialog again = open(activity.textButton);
		((EditText) shadowOf(again).getView()).setText("Other");
		// Cancel leaves the overlay text as it was.
		press(again, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Hello", activity.overlayText.getText().toString());

		// The text dialog's ok copies whatever the preview holds onto the overlay and closes the
		// dialog.
		activity.previewText.setText("Copied");
		textDialog.findViewById(R.id.ok).performClick();
		assertEquals("Copied", activity.overlayText.getText().toString());
		assertFalse(textDialog.isShowing());
	}

	@Test
	public void sizeFollowsTheSeekBarWithThirtyAtLeastOnceLetGo() {
		AlertDialog sizeDialog = open(activity.sizeButton);
		SeekBar seek = (SeekBar) ((LinearLayout) shadowOf(sizeDialog).getView()).getChildAt(0);
		// Each progress change sets the preview size and stores "size" at once.
		seek.setProgress(50);
		assertEquals(50f, activity.previewText.getTextSize(), 0.01f);
		assertEquals(50, activity.prefs.getInt("size", 0));

		seek.setProgress(10);
		// setProgress does not call onStopTrackingTouch, so it is called by hand; letting go below
		// 30 sets the progress to 30, so 10 becomes 30.
		shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
		assertEquals(30, seek.getProgress());
		assertEquals(30, activity.prefs.getInt("size", 0));
		press(sizeDialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(30f, activity.overlayText.getTextSize(), 0.01f);
	}

	@Test
	public void colorPickerGivesTheTextThePickedColorOnOkOnly() {
		AlertDialog picker = open(activity.colorButton);
		View hue = picker.findViewById(R.id.ambilwarna_viewHue);
		View newColor = picker.findViewById(R.id.ambilwarna_warnaBaru);
		// A touch two thirds down the hue bar gives pure green in the new-colour view.
		touch(hue, 1, hue.getMeasuredHeight() * 2 / 3f);
		assertEquals(Color.GREEN, ((ColorDrawable) newColor.getBackground()).getColor());
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		// The bottom-right corner of the saturation and brightness square gives black, and the
		// top-right corner gives full green back.
		touch(square, square.getMeasuredWidth(), square.getMeasuredHeight());
		assertEquals(Color.BLACK, ((ColorDrawable) newColor.getBackground()).getColor());
		touch(square, square.getMeasuredWidth(), 0);
		assertEquals(Color.GREEN, ((ColorDrawable) newColor.getBackground()).getColor());
		// OK sets the text colour and stores it under "color".
		press(picker, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.GREEN, activity.overlayText.getCurrentTextColor());
		assertEquals(Color.GREEN, activity.prefs.getInt("color", 0));

		AlertDialog again = open(activity.colorButton);
		touch(again.findViewById(R.id.ambilwarna_viewHue), 1, 0);
		// A new hue followed by cancel leaves the text green.
		press(again, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.GREEN, activity.overlayText.getCurrentTextColor());
	}

	@Test
	public void styleListPutsTheChosenTypefaceOnTheText() {
		activity.styleButton.performClick();
		assertTrue(activity.fontDialog.isShowing());
		ListView fonts = (ListView) ((ViewGroup) activity.fontDialog.findViewById(android.R.id.content)).getChildAt(0);
		// The font list holds 15 entries; clicking entry 3 puts typeface3 on the overlay and the
		// preview and closes the dialog.
		assertEquals(15, fonts.getAdapter().getCount());
		fonts.performItemClick(fonts.getAdapter().getView(3, null, fonts), 3, 3);
		assertSame(activity.typeface3, activity.overlayText.getTypeface());
		assertSame(activity.typeface3, activity.previewText.getTypeface());
		assertFalse(activity.fontDialog.isShowing());
	}
}
