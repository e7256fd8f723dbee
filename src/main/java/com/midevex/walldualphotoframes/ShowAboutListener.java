package com.midevex.walldualphotoframes;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows the activity's font list, which must already be built.
 */
final class ShowAboutListener implements OnClickListener {
	final TextSettingsDialogListener parent;

	ShowAboutListener(TextSettingsDialogListener textSettingsDialogListener) {
		parent = textSettingsDialogListener;
	}

	public final void onClick(View v) {
		parent.activity.fontDialog.show();
	}
}
