/*
 * Runs on the main thread for each timer tick: it shows the interstitial once it has loaded, or on
 * the fourteenth tick gives up, stops the timer and switches to the main layout.
 */
package com.midevex.walldualphotoframes;

final class AdWaitRunnable implements Runnable {
	final StartupTimerTask task;
	
	AdWaitRunnable(StartupTimerTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		if (task.activity.interstitialAd.isLoaded()) {
			task.activity.interstitialAd.show();
			if (task.activity.timer != null) {
				task.activity.timer.cancel();
				task.activity.timer = null;
				task.activity.progressDialog.dismiss();
			}
		} else if (task.activity.timerCount == 14) {
			if (task.activity.timer != null) {
				task.activity.timer.cancel();
			}
			task.activity.timer = null;
			task.activity.progressDialog.dismiss();
			task.activity.setContentView(R.layout.activity_main);
			task.activity.initViews();
			task.activity.timerCount = 0;
		}
	}
}
