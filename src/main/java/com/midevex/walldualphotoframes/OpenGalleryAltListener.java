/*
 * Image link on the save dialog. It closes the dialog, sets FrameActivity.galleryMode to 1 and
 * opens GalleryActivity with the extra dfd set to 2. OpenGalleryListener differs only by passing 1
 * and by setting the mode before dismissing.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenGalleryAltListener implements OnClickListener {
	final SaveImageListener parent;
	private final Dialog imageSaveDialog;

	OpenGalleryAltListener(SaveImageListener saveImageListener,
			Dialog dialog) {
		parent = saveImageListener;
		imageSaveDialog = dialog;
	}

	public final void onClick(View v) {
		imageSaveDialog.dismiss();
		FrameActivity.galleryMode = 1;
		Intent intent = new Intent(parent.activity,GalleryActivity.class);
		Bundle b = new Bundle();
		b.putInt("dfd", 2);
		intent.putExtras(b);
		parent.activity.startActivity(intent);
	}
}
