package com.midevex.walldualphotoframes;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

/**
 * Runs the save once the task ends on the main thread, where the views may be drawn and moved.
 */
final class SaveTask extends AsyncTask<Void, Void, Void> {
	final FrameActivity activity;

	SaveTask(FrameActivity frameActivity) {
		super();
		activity = frameActivity;
	}

	@Override
	protected Void doInBackground(Void... args) {
		// Nothing runs off the main thread; the task only defers the save to a later main-thread
		// turn.
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The overlay text's own params are handed on, so it gets them back after the capture.
		new SaveImageListener(activity, (RelativeLayout.LayoutParams) activity.overlayText.getLayoutParams()).onClick(activity.captureLayout);
	}
}
