package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Play services' interstitial ad. It has no ad to show: loadAd makes it
 * loaded at once, and show() ends at once by telling the listener the ad was closed.
 */
public final class InterstitialAd {
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Unlike this stub, the real ad loads asynchronously and may fail.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		adListener.onAdClosed();
	}
}
