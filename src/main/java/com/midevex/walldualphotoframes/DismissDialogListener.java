/*
 * Cancel button of the frame chooser; it only dismisses that dialog, which is built
 * non-cancelable, so this button and a frame pick are the ways out.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DismissDialogListener implements OnClickListener {
	final FrameChooserListener parent;
	private final Dialog frameDialog;

	DismissDialogListener(FrameChooserListener frameChooserListener,
			Dialog dialog) {
		parent = frameChooserListener;
		frameDialog = dialog;
	}

	public final void onClick(View v) {
		frameDialog.dismiss();
	}
}
