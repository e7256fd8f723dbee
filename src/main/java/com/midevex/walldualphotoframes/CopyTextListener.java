/*
 * OK button of the text settings dialog: copies the preview's current text onto the overlay text
 * shown over the frame, then cancels that dialog.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class CopyTextListener implements OnClickListener {
	final TextSettingsDialogListener parent;
	private final Dialog alertDialog;

	CopyTextListener(TextSettingsDialogListener textSettingsDialogListener,
			Dialog dialog) {
		parent = textSettingsDialogListener;
		// This is the text settings dialog that owns the OK button, handed in by
		// TextSettingsDialogListener.
		alertDialog = dialog;
	}

	public final void onClick(View v) {
		parent.activity.overlayText.setText(parent.activity.previewText.getText());
		alertDialog.cancel();
	}
}
