package com.midevex.walldualphotoframes;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Places the hue cursor and the color target once the dialog's views have their sizes.
 */
final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ColorPickerDialog dialog;
	private final View view;

	DialogLayoutListener(ColorPickerDialog colorPickerDialog, View dialogView) {
		dialog = colorPickerDialog;
		view = dialogView;
	}

	@Override
	public final void onGlobalLayout() {
		// Runs only after layout, when the hue strip and the square have real sizes to place the
		// cursor and target by.
		dialog.moveCursor();
		dialog.moveTarget();
		// Moving them lays the views out again, so this runs once only.
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
