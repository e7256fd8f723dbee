/*
 * Tracks the size slider: each change stores the progress in activity.sizeProgress, resizes the
 * preview and commits the value under the size preference key.
 */
package com.midevex.walldualphotoframes;

import android.widget.SeekBar;

final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final TextSizeDialogListener parent;

	SizeSeekBarListener(TextSizeDialogListener textSizeDialogListener) {
		parent = textSizeDialogListener;
	}

	public final void onProgressChanged(SeekBar seekBar,final int progress, boolean fromUser) {
		parent.parent.activity.sizeProgress=progress;
		parent.parent.activity.previewText.setTextSize(parent.parent.activity.sizeProgress);
		// Committed on every change, so the stored size follows the slider even if the dialog is
		// then cancelled.
		parent.parent.activity.prefsEditor.putInt("size", parent.parent.activity.sizeProgress);
		parent.parent.activity.prefsEditor.commit();
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		// On release, a value below 30 is raised to 30; e.g. 12 becomes 30, and setProgress fires
		// onProgressChanged again, which saves 30.
		if(parent.parent.activity.sizeProgress<30){
			parent.parent.activity.sizeProgress=30;
			seekBar.setProgress(parent.parent.activity.sizeProgress);
		}
	}
}
