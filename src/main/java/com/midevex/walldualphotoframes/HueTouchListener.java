package com.midevex.walldualphotoframes;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks the hue from the touch's height on the hue strip, with 360 at the top and 0 at the bottom.
 */
final class HueTouchListener implements View.OnTouchListener {
	final ColorPickerDialog dialog;

	HueTouchListener(ColorPickerDialog colorPickerDialog) {
		dialog = colorPickerDialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Touches above or below the strip are held inside it. Just short of the bottom gives a
		// hue slightly above 0.
		float y = Math.max(0f, Math.min(event.getY(), v.getMeasuredHeight() - 0.001f));
		float hue = 360f - 360f / v.getMeasuredHeight() * y;
		// 360 and 0 are the same red. Storing only 0 keeps the hue in [0, 360).
		dialog.hsv[0] = (hue == 360f) ? 0f : hue;
		dialog.satBriView.setHue(dialog.hsv[0]);
		dialog.moveCursor();
		dialog.newColorView.setBackgroundColor(Color.HSVToColor(dialog.hsv));
		return true;
	}
}
