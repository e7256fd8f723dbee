/*
 * Accepts directory entries whose names end in lowercase .jpg; the test is case-sensitive, so .JPG
 * and .jpeg are rejected.
 */
package com.midevex.walldualphotoframes;

import java.io.File;
import java.io.FilenameFilter;

final class JpgFilenameFilter implements FilenameFilter {
	final GalleryActivity activity;

	JpgFilenameFilter(GalleryActivity galleryActivity) {
		super();
		activity = galleryActivity;
	}

	@Override
	public final boolean accept(File file, String name) {
		return name.endsWith(".jpg");
	}
}
