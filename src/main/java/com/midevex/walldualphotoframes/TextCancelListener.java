/*
 * CANCEL on the name prompt only closes it, so textValue, the overlay, the preview and the saved
 * text all stay as they were.
 */
package com.midevex.walldualphotoframes;

import android.content.DialogInterface;

final class TextCancelListener implements DialogInterface.OnClickListener {
	final EditTextListener parent;

	TextCancelListener(EditTextListener editTextListener) {
		parent = editTextListener;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
