package com.midevex.walldualphotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Lists the frames in a gallery under a large preview of the selected one; Select opens the editor
 * on it.
 */
public class FramesGallery extends Activity {

	// The one list of frames; the editor's frame chooser shows the same list.
	static final int[] frameIds = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3 };

	// A gallery cell's size, from the screen; GalleryFrameAdapter sizes its items from them.
	static int itemWidth, itemHeight;

	int previousPosition, selectedPosition;

	ImageView previewView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frames_gallery);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// A third of the width and a quarter of the height, so 1080x1920 gives 360x480 cells.
		// These are static and must be set before the adapter is created.
		itemWidth = metrics.widthPixels / 3;
		itemHeight = metrics.heightPixels / 4;
		previewView = (ImageView) findViewById(R.id.preview);
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new GalleryFrameAdapter(this, this));
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		findViewById(R.id.select).setOnClickListener(new StartFrameClickListener(this));
	}

	// Shows the selected frame in the preview.
	static void showSelectedFrame(FramesGallery gallery) {
		// selectedPosition must be a valid index of frameIds, 0 to 2.
		gallery.previewView.setImageResource(gallery.frameIds[gallery.selectedPosition]);
	}
}
