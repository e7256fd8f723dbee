/*
 * Second image link on the save dialog: sets galleryMode to 0, closes the dialog and opens
 * GalleryActivity with no extras. This is the same launch SaveImageListener makes when it skips
 * the dialog.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenGalleryPlainListener implements OnClickListener {
	final SaveImageListener parent;
	private final Dialog imageSaveDialog;

	OpenGalleryPlainListener(SaveImageListener saveImageListener,
			Dialog dialog) {
		parent = saveImageListener;
		imageSaveDialog = dialog;
	}

	public final void onClick(View v) {
		FrameActivity.galleryMode = 0;
		imageSaveDialog.dismiss();
		Intent intent = new Intent(parent.activity,GalleryActivity.class);
		parent.activity.startActivity(intent);
	}
}
