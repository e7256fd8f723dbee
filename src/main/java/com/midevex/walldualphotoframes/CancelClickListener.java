package com.midevex.walldualphotoframes;

import android.content.DialogInterface;

/**
 * Tells the dialog's listener that no color was picked.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final ColorPickerDialog dialog;

	CancelClickListener(ColorPickerDialog colorPickerDialog) {
		dialog = colorPickerDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Only the dialog is passed on; the color picked so far is dropped.
		dialog.listener.onCancel(dialog);
	}
}
