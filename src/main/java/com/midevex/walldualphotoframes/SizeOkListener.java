/*
 * OK on the size dialog applies the last slider value, activity.sizeProgress, to both the overlay
 * text and the preview; SizeSeekBarListener has already saved it.
 */
package com.midevex.walldualphotoframes;

import android.content.DialogInterface;

final class SizeOkListener implements android.content.DialogInterface.OnClickListener {
	final TextSizeDialogListener parent;

	SizeOkListener(TextSizeDialogListener textSizeDialogListener) {
		parent = textSizeDialogListener;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// parent.parent reaches the activity through TextSizeDialogListener and then
		// TextSettingsDialogListener.
		parent.parent.activity.overlayText.setTextSize(parent.parent.activity.sizeProgress);
		parent.parent.activity.previewText.setTextSize(parent.parent.activity.sizeProgress);
	}
}
