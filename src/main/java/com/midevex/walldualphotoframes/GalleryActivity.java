package com.midevex.walldualphotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;

/**
 * Lists the saved pictures of the editor's save folder; tapping one shows it in the preview.
 */
public class GalleryActivity extends Activity {

	File[] imageFiles;

	int selectedIndex;

	ImageView previewView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		previewView = (ImageView) findViewById(R.id.preview);
		// Made when missing, so an empty gallery opens before the first save.
		File saveDir = FrameActivity.saveFolder();
		// mkdirs returns false when the folder already exists; that is not an error here.
		saveDir.mkdirs();
		// Only files the filter accepts, in no guaranteed order. listFiles returns null if the
		// folder cannot be read.
		imageFiles = saveDir.listFiles(new JpgFilenameFilter(this));
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new ImageFileAdapter(this, this));
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
	}
}
