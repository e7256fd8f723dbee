/*
 * On click, stores the frame id at FramesGallery's selected position in AppState.currentFrame,
 * starts FrameActivity and then finishes the gallery.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.view.View;

final class StartFrameClickListener implements View.OnClickListener {
	final FramesGallery gallery;

	StartFrameClickListener(FramesGallery framesGallery) {
		super();
		gallery = framesGallery;
	}

	public final void onClick(View view) {
		// Any exception, such as a position outside frameIds, is swallowed; if it comes before
		// finish, the gallery stays open.
		try {
			Intent intent = new Intent(gallery, FrameActivity.class);
			AppState.currentFrame = gallery.frameIds[gallery.selectedPosition];
			gallery.startActivity(intent);
			gallery.finish();
		} catch (Exception e) {
		}
	}
}
