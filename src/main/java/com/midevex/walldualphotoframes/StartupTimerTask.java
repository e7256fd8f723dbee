/*
 * Timer-thread tick that increments the activity's counter and posts the remaining work to the
 * main handler, where views can be touched.
 */
package com.midevex.walldualphotoframes;

import java.util.TimerTask;

final class StartupTimerTask extends TimerTask {
	final MainActivity activity;
	
	StartupTimerTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.timerCount++;
		activity.mainHandler.post(new AdWaitRunnable(this));
    }
}
