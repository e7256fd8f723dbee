/*
 * On click, dismisses MainActivity's exit dialog first and then finishes the activity, closing
 * that screen.
 */
package com.midevex.walldualphotoframes;

import android.view.View;

final class ExitConfirmClickListener implements View.OnClickListener {
	final MainActivity activity;

	ExitConfirmClickListener(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.exitDialog.dismiss();
		activity.finish();
	}
}
