/*
 * Updates the dialog's saturation and value from a touch, then moves the target and shows the new
 * color.
 */
package com.midevex.walldualphotoframes;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks saturation and value from the touch's place in the square.
 */
final class SatBriTouchListener implements View.OnTouchListener {
	final ColorPickerDialog dialog;

	SatBriTouchListener(ColorPickerDialog colorPickerDialog) {
		dialog = colorPickerDialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		float x = Math.max(0f, Math.min(event.getX(), v.getMeasuredWidth()));
		float y = Math.max(0f, Math.min(event.getY(), v.getMeasuredHeight()));
		// Clamping keeps both in 0 to 1: in a 200 by 200 square, a touch at (50, 150) gives
		// saturation 0.25 and value 0.25.
		dialog.hsv[1] = x / v.getMeasuredWidth();
		dialog.hsv[2] = 1f - y / v.getMeasuredHeight();
		dialog.moveTarget();
		dialog.newColorView.setBackgroundColor(Color.HSVToColor(dialog.hsv));
		return true;
	}
}
