/*
 * On click, closes MainActivity's exit dialog and leaves the activity running.
 */
package com.midevex.walldualphotoframes;

import android.view.View;

final class ExitCancelClickListener implements View.OnClickListener {
	final MainActivity activity;

	ExitCancelClickListener(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.exitDialog.dismiss();
	}
}
