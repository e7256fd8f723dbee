package com.midevex.walldualphotoframes;

import android.content.DialogInterface;

/**
 * Back or a touch outside cancels the color picker the same way its CANCEL button does.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final ColorPickerDialog dialog;

	DialogCancelListener(ColorPickerDialog colorPickerDialog) {
		dialog = colorPickerDialog;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		// This is the same call CancelClickListener makes, so a listener cannot tell the button
		// from back or an outside touch.
		dialog.listener.onCancel(dialog);
	}
}
