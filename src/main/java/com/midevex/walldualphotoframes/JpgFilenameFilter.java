package com.midevex.walldualphotoframes;

import java.io.File;
import java.io.FilenameFilter;

final class JpgFilenameFilter implements FilenameFilter {
	final GalleryActivity activity;

	JpgFilenameFilter(GalleryActivity galleryactivity1) {
		super();
		activity = galleryactivity1;
	}

	@Override
	public final boolean accept(File file, String s) {
		// The match is case-sensitive on ".jpg", so ".JPG" and ".jpeg" files are excluded.
		return s.endsWith(".jpg");
	}
}
