/*
 * Camera option of the second image's chooser. It follows the same steps as CameraButtonListener
 * but works through the owner and its pickerDialog. It uses request code 1889 instead of 1888, so
 * the result callback can tell the two captures apart.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

final class ImageCaptureClickListener implements OnClickListener {
	final SecondFramePickerClickListener parent;

	ImageCaptureClickListener(SecondFramePickerClickListener secondFramePickerClickListener) {
		parent = secondFramePickerClickListener;
	}

	public final void onClick(View v) {
		try{
			// Stored on the owner so the URI outlives this click.
			parent.owner.imageUri = Uri.fromFile(parent.owner.imageFile);
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, parent.owner.imageUri);
			// return-data is sent alongside EXTRA_OUTPUT; the picture itself is directed to
			// imageUri.
			cameraIntent.putExtra("return-data", true);
			parent.owner.startActivityForResult(cameraIntent, 1889);       	
			// The chooser dialog is dismissed only if launching the camera did not throw; a failure
			// leaves it open.
			parent.owner.pickerDialog.dismiss();
		}catch (Exception e) {

		}
	}}
