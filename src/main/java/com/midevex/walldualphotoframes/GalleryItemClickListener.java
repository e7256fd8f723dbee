/*
 * On a tap, stores the position as GalleryActivity's selected index and shows the matching
 * imageFiles entry in previewView.
 */
package com.midevex.walldualphotoframes;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryActivity activity;

	GalleryItemClickListener(GalleryActivity galleryActivity) {
		super();
		activity = galleryActivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// Set first because the preview line reads the file through selectedIndex.
		activity.selectedIndex = i;
		activity.previewView.setImageURI(Uri
				.fromFile(activity.imageFiles[activity.selectedIndex]));
	}
}
