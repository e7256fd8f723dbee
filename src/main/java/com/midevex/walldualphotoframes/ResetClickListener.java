/*
 * Hands the dialog's activity to the static FrameActivity.showTextColorPicker and keeps no state
 * of its own; it is attached to the color button of the text settings dialog.
 */
package com.midevex.walldualphotoframes;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the text color picker on the activity.
 */
final class ResetClickListener implements OnClickListener {
	final TextSettingsDialogListener parent;

	ResetClickListener(TextSettingsDialogListener textSettingsDialogListener) {
		parent = textSettingsDialogListener;
	}

	public final void onClick(View v) {
		FrameActivity.showTextColorPicker(parent.activity);
	}
}
