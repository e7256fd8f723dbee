/*
 * OK on the name prompt reads the field into activity.textValue and puts it on both the overlay
 * and the preview. It then commits it under the text key, which TextSettingsDialogListener reads
 * back the next time it opens.
 */
package com.midevex.walldualphotoframes;

import android.content.DialogInterface;
import android.widget.EditText;

final class TextOkListener implements android.content.DialogInterface.OnClickListener {
	final EditTextListener parent;
	private final EditText input;

	TextOkListener(
			EditTextListener editTextListener,
			EditText editText) {
		parent = editTextListener;
		input = editText;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// Reads the field at the moment OK is pressed, not the value it was seeded with.
		parent.parent.activity.textValue = input.getEditableText().toString();
		parent.parent.activity.overlayText.setText(parent.parent.activity.textValue);
		parent.parent.activity.previewText.setText(parent.parent.activity.textValue);
		parent.parent.activity.prefsEditor.putString("text", ""+parent.parent.activity.textValue);
		parent.parent.activity.prefsEditor.commit();
	}
}
