/*
 * Tracks FramesGallery selection: the old selected position moves to previousPosition, the new one
 * is stored, and showSelectedFrame refreshes the display.
 */
package com.midevex.walldualphotoframes;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final FramesGallery gallery;

	GalleryItemSelectedListener(FramesGallery framesGallery) {
		super();
		gallery = framesGallery;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i,
			long l) {
		// Copying before overwriting keeps the old value; in the other order both fields would
		// hold i.
		gallery.previousPosition = gallery.selectedPosition;
		gallery.selectedPosition = i;
		FramesGallery.showSelectedFrame(gallery);
	}

	/**
	 * Losing the selection changes nothing.
	 */
	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}
}
