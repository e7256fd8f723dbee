package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services' ad request (the ad service can't be had here): it carries
 * nothing, and loading with it never reaches a network.
 */
public final class AdRequest {

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
