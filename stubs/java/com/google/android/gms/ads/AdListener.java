package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services' ad listener; only the close event the app overrides.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
