/*
 * Builds two ten-entry arrays of filtered variants of the AppState bitmaps off the UI thread and
 * stores them in the activity's firstEffects and secondEffects. onPreExecute shows a spinner
 * dialog that cannot be cancelled, doInBackground runs the FrameActivity filter methods, and
 * onPostExecute dismisses the dialog. Index 0 of each array is the source bitmap itself, and
 * indexes 1 to 9 follow the call order in doInBackground, so both arrays share one layout.
 */
package com.midevex.walldualphotoframes;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

final class EffectsLoadTask extends AsyncTask<Void, Void, Void> {
	final FrameActivity activity;
	ProgressDialog progressDialog;

	EffectsLoadTask(FrameActivity frameActivity) {
		super();
		activity = frameActivity;
		progressDialog = new ProgressDialog(activity);
	}

	@Override
	protected Void doInBackground(Void... args) {
		// Only firstEffects is checked; when it is already set, both arrays are reused and no
		// filter runs.
		if (activity.firstEffects == null) {
			Bitmap firstGrey = activity.GreyScale(AppState.firstBitmap);
			Bitmap firstInvert = FrameActivity.Invert(AppState.firstBitmap);
			Bitmap firstColorFilter = FrameActivity.ColorFilter(AppState.firstBitmap,
					0.0D, 0.0D, 200D);
			Bitmap firstSepia = FrameActivity.SepiaToneRed(AppState.firstBitmap,
					10, 10D, 10D, 0.0D);
			Bitmap firstBrightness = FrameActivity.Brightness(AppState.firstBitmap, 60);
			Bitmap firstContrast = FrameActivity.Contrast(AppState.firstBitmap, 100D);
			Bitmap firstFlea = FrameActivity.applyFleaEffect(AppState.firstBitmap);
			Bitmap firstSnow = FrameActivity.SnowEffect(AppState.firstBitmap);
			Bitmap firstSaturation = FrameActivity.Saturation(AppState.firstBitmap, 3);
			Bitmap secondGrey = activity.GreyScale(AppState.secondBitmap);
			Bitmap secondInvert = FrameActivity.Invert(AppState.secondBitmap);
			Bitmap secondColorFilter = FrameActivity.ColorFilter(AppState.secondBitmap,
					0.0D, 0.0D, 200D);
			Bitmap secondSepia = FrameActivity.SepiaToneRed(AppState.secondBitmap,
					10, 10D, 10D, 0.0D);
			Bitmap secondBrightness = FrameActivity.Brightness(AppState.secondBitmap,
					60);
			Bitmap secondContrast = FrameActivity.Contrast(AppState.secondBitmap,
					100D);
			Bitmap secondFlea = FrameActivity.applyFleaEffect(AppState.secondBitmap);
			Bitmap secondSnow = FrameActivity.SnowEffect(AppState.secondBitmap);
			Bitmap secondSaturation = FrameActivity
					.Saturation(AppState.secondBitmap, 3);
			// Assigned only after all eighteen results exist, so firstEffects stays null until
			// every variant is ready.
			activity.firstEffects = new Bitmap[] { AppState.firstBitmap,
					firstGrey, firstInvert, firstColorFilter, firstSepia, firstBrightness, firstContrast,
					firstFlea, firstSnow, firstSaturation };
			activity.secondEffects = new Bitmap[] { AppState.secondBitmap,
					secondGrey, secondInvert, secondColorFilter, secondSepia, secondBrightness, secondContrast,
					secondFlea, secondSnow, secondSaturation };
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		// Runs on the UI thread once doInBackground has returned.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog.setMessage("Effects Loading...");
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
