package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Play services' banner view: an empty view that shows no ad.
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
