package com.midevex.walldualphotoframes;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows the activity's about dialog, which must already be built.
 */
final class ShowAboutListener implements OnClickListener {
	final TextSettingsDialogListener parent;

	ShowAboutListener(TextSettingsDialogListener textSettingsDialogListener) {
		parent = textSettingsDialogListener;
	}

	public final void onClick(View v) {
		parent.activity.aboutDialog.show();
	}
}
