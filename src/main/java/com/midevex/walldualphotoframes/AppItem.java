/*
 * Holds the name, URL and icon bitmap of one listed app as a mutable bean; MainActivity reads the
 * first four entries of its apps list to fill the exit dialog.
 */
package com.midevex.walldualphotoframes;

import android.graphics.Bitmap;

public final class AppItem {
	
	 private String appName, appUrl;
	 
	 private Bitmap image;

	public final  String getAppName() {
		return appName;
	}

	public final String getAppUrl() {
		return appUrl;
	}

	public final Bitmap getImage() {
		return image;
	}

	public final void setAppName(String appName) {
		this.appName = appName;
	}

	public final void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	
	public final void setImage(Bitmap image) {
		this.image = image;
	}
	 
}
