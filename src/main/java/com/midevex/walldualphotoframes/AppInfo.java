/*
 * Read-only holder for an app name and URL; SaveImageListener displays the name of the first entry
 * in MainActivity.frames.
 */
package com.midevex.walldualphotoframes;

public final class AppInfo {

	private String appName;
	private String appUrl;
	public final String getAppName() {
		return appName;
	}
	public final String getAppUrl() {
		return appUrl;
	}
	
}
