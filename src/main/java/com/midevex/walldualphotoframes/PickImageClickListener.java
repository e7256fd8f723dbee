/*
 * Gallery option of the second image's chooser: starts the system image picker with request code
 * 1, against 0 for the first image's gallery button, and leaves pickerDialog open.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

final class PickImageClickListener implements OnClickListener {
	final SecondFramePickerClickListener parent;

	PickImageClickListener(SecondFramePickerClickListener secondFramePickerClickListener) {
		parent = secondFramePickerClickListener;
	}

	public final void onClick(View v) {        	
		parent.owner.startActivityForResult(new Intent( Intent.ACTION_PICK ,MediaStore.Images.Media.EXTERNAL_CONTENT_URI ), 1);
	}
}
