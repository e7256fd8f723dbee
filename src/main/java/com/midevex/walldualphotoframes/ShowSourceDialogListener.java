/*
 * Builds the first image's source chooser: an AlertDialog holding a horizontal row with a camera
 * button and a gallery button. Those buttons are handled by CameraButtonListener and
 * GalleryButtonListener. The dialog is stored in activity.sourceDialog so that the camera listener
 * can dismiss it.
 */
package com.midevex.walldualphotoframes;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

final class ShowSourceDialogListener implements OnClickListener {
	final FrameActivity activity;

	ShowSourceDialogListener(FrameActivity frameActivity) {
		activity = frameActivity;
	}

	public final void onClick(View v) {
		// Hides the progress bar before the chooser opens.
		activity.progressBar.setVisibility(View.INVISIBLE);
		AlertDialog.Builder sourceBuilder = new AlertDialog.Builder(activity);
		LinearLayout sourceLayout = new LinearLayout(activity);

		// Row is screen width by two thirds of halfScreenHeight with integer division, e.g. 640 -
		// 213 = 427.
		LayoutParams lp = new LayoutParams(activity.screenWidth,activity.halfScreenHeight - activity.halfScreenHeight/3);

		sourceLayout.setLayoutParams(lp);
		sourceLayout.setOrientation(LinearLayout.HORIZONTAL);
		Button cameraButton = new Button(activity);
		cameraButton.setBackgroundResource(R.drawable.camera);
		sourceLayout.addView(cameraButton);
		cameraButton.setOnClickListener(new CameraButtonListener(this));
		Button galleryButton = new Button(activity);
		galleryButton.setBackgroundResource(R.drawable.gallery);
		sourceLayout.addView(galleryButton);
		sourceBuilder.setView(sourceLayout);
		galleryButton.setOnClickListener(new GalleryButtonListener(this));
		// Each click replaces sourceDialog with a new dialog, so the camera listener always
		// dismisses the one most recently shown.
		activity.sourceDialog = sourceBuilder.create();
		activity.sourceDialog.show();
	}
}
