package com.midevex.walldualphotoframes;

import android.content.DialogInterface;
import android.graphics.Color;

/**
 * Hands the color picked in the dialog to its listener.
 */
final class OkClickListener implements DialogInterface.OnClickListener {
	final ColorPickerDialog dialog;

	OkClickListener(ColorPickerDialog colorPickerDialog) {
		dialog = colorPickerDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Built from hsv at the moment of the tap, so the color is always opaque.
		dialog.listener.onOk(dialog, Color.HSVToColor(dialog.hsv));
	}
}
