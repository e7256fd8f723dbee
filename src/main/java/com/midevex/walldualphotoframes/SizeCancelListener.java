/*
 * CANCEL on the size dialog closes it; sizes already shown on the preview and saved while dragging
 * stay, and the overlay is left unchanged.
 */
package com.midevex.walldualphotoframes;

import android.content.DialogInterface;

final class SizeCancelListener implements DialogInterface.OnClickListener {
	final TextSizeDialogListener parent;

	SizeCancelListener(TextSizeDialogListener textSizeDialogListener) {
		parent = textSizeDialogListener;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
