package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services' ad size; only the banner size the app asks for.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
