/*
 * Opens MainActivity from the splash screen, then finishes the splash so it is not left on the
 * back stack.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;

final class SplashLaunchRunnable implements Runnable {
	final SplashScreen screen;
	
	SplashLaunchRunnable(SplashScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		Intent intent = new Intent(screen, MainActivity.class);
		screen.startActivity(intent);
		screen.finish();
	}
}
