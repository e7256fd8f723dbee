/*
 * Gallery option of the first image's source dialog: starts the system picker over
 * external-storage images with request code 0, which the activity receives in its result callback.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

final class GalleryButtonListener implements OnClickListener {
	final ShowSourceDialogListener parent;

	GalleryButtonListener(ShowSourceDialogListener showSourceDialogListener) {
		parent = showSourceDialogListener;
	}

	public final void onClick(View v) {
		// Unlike the camera option, this leaves the source dialog open.
		parent.activity.startActivityForResult(new Intent( Intent.ACTION_PICK ,MediaStore.Images.Media.EXTERNAL_CONTENT_URI ), 0);
	}
}
