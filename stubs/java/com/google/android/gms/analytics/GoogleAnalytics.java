package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (the tracking service can't be had here): it hands out trackers
 * that send nothing.
 */
public final class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(int configResId) {
		return new Tracker();
	}
}
