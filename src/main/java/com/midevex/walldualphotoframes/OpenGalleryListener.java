/*
 * Blinking text link on the save dialog: sets FrameActivity.galleryMode to 1, closes the dialog
 * and opens GalleryActivity with the extra dfd set to 1.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenGalleryListener implements OnClickListener {
	final SaveImageListener parent;
	private final Dialog imageSaveDialog;

	OpenGalleryListener(SaveImageListener saveImageListener,
			Dialog dialog) {
		parent = saveImageListener;
		imageSaveDialog = dialog;
	}

	public final void onClick(View v) {
		FrameActivity.galleryMode = 1;
		imageSaveDialog.dismiss();
		Intent intent = new Intent(parent.activity,GalleryActivity.class);
		Bundle b = new Bundle();
		// The value 1 separates this route from the image link in OpenGalleryAltListener, which
		// passes 2 under the same key.
		b.putInt("dfd", 1);
		intent.putExtras(b);
		parent.activity.startActivity(intent);
	}
}
