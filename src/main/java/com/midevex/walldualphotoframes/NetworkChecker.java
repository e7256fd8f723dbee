/*
 * Asks the system connectivity service about the active network.
 */
package com.midevex.walldualphotoframes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public final class NetworkChecker {
	private final Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public final boolean isConnectingToInternet() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network getActiveNetworkInfo returns null, so the null check gives false
		// before isConnected is called.
		return networkInfo != null && networkInfo.isConnected();
	}
}
