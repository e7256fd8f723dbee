/*
 * Camera option of the first image's source dialog. It points the activity's imageUri at its
 * imageFile, asks the camera app to write the photo there, and starts it under request code 1888
 * before closing the source dialog.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

final class CameraButtonListener implements OnClickListener {
	final ShowSourceDialogListener parent;

	CameraButtonListener(ShowSourceDialogListener showSourceDialogListener) {
		parent = showSourceDialogListener;
	}

	public final void onClick(View v) {
		try{
			// Kept on the activity rather than in a local, so the URI outlives this click.
			parent.activity.imageUri = Uri.fromFile(parent.activity.imageFile);
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, parent.activity.imageUri);
	    	cameraIntent.putExtra("return-data", true);
	    	// The dismiss runs only if the launch did not throw; any exception is swallowed and
	    	// leaves the dialog open.
	    	parent.activity.startActivityForResult(cameraIntent, 1888);       	
			parent.activity.sourceDialog.dismiss();
		}catch (Exception e) {

		}
	}
}
