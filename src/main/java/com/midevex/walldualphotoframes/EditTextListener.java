/*
 * Opens a prompt whose text field is seeded from the activity's textValue. OK hands the field to
 * TextOkListener, which applies and saves the text; CANCEL goes to TextCancelListener, which only
 * closes the prompt.
 */
package com.midevex.walldualphotoframes;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

final class EditTextListener implements OnClickListener {
	final TextSettingsDialogListener parent;

	EditTextListener(TextSettingsDialogListener textSettingsDialogListener) {
		parent = textSettingsDialogListener;
	}

	public final void onClick(View v) {
		// Built on dialogContext, the same context the text settings dialog and the size dialog
		// use.
		AlertDialog.Builder tbuilder = new AlertDialog.Builder(parent.activity.dialogContext);

		tbuilder.setMessage("Enter Your Name Here");

		EditText input = new EditText(parent.activity.dialogContext);
		tbuilder.setView(input);
		input.setText(parent.activity.textValue);
		tbuilder.setPositiveButton("OK", new TextOkListener(this, input));

		tbuilder.setNegativeButton("CANCEL", new TextCancelListener(this));

		AlertDialog talert = tbuilder.create();
		talert.show();
	}
}
