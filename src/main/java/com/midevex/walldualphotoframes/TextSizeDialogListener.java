/*
 * Size button of the text settings dialog: opens an AlertDialog with a SeekBar that starts at
 * activity.sizeProgress. Slider moves go to SizeSeekBarListener, which updates the preview and
 * saves the value. OK applies the size to the overlay through SizeOkListener, and CANCEL only
 * closes the dialog.
 */
package com.midevex.walldualphotoframes;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

final class TextSizeDialogListener implements OnClickListener {
	final TextSettingsDialogListener parent;

	TextSizeDialogListener(TextSettingsDialogListener textSettingsDialogListener) {
		parent = textSettingsDialogListener;
	}

	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(parent.activity.dialogContext);
		builder.setTitle("Set Size");
		LinearLayout l = new LinearLayout(parent.activity.dialogContext);
		l.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(parent.activity.dialogContext);
		tv.setPadding(10, 10, 10, 10);
		SeekBar seek = new SeekBar(parent.activity.dialogContext);           
		// The slider keeps the SeekBar's default range of 0 to 100; SizeSeekBarListener raises
		// values below 30 to 30 when the slider is released.
		seek.setProgress(parent.activity.sizeProgress);
		l.addView(seek);l.addView(tv);
		builder.setView(l);
		// The listener is attached after setProgress, so the starting value does not trigger a
		// save.
		seek.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
		builder.setPositiveButton("OK", new SizeOkListener(this));
		builder.setNegativeButton("CANCEL", new SizeCancelListener(this));
		builder.show();
	}
}
