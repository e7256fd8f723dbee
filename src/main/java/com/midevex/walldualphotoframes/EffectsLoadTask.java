package com.midevex.walldualphotoframes;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Builds filtered previews of both chosen photos off the UI thread while a non-cancelable dialog
 * is shown.
 */
final class EffectsLoadTask extends AsyncTask<Void, Void, Void> {
	final FrameActivity activity;
	ProgressDialog progressDialog;

	EffectsLoadTask(FrameActivity activity1) {
		super();
		activity = activity1;
		progressDialog = new ProgressDialog(activity);
	}

	@Override
	protected Void doInBackground(Void... args) {
		// Runs only once; if firstEffects is already set, both arrays are kept and nothing is
		// recomputed.
		if (activity.firstEffects == null) {
			Bitmap bitmap = activity.GreyScale(AppState.firstBitmap);
			Bitmap bitmap1 = FrameActivity.Invert(AppState.firstBitmap);
			Bitmap bitmap2 = FrameActivity.ColorFilter(AppState.firstBitmap,
					0.0D, 0.0D, 200D);
			Bitmap bitmap3 = FrameActivity.SepiaToneRed(AppState.firstBitmap,
					10, 10D, 10D, 0.0D);
			Bitmap bitmap4 = FrameActivity.Brightness(AppState.firstBitmap, 60);
			Bitmap bitmap5 = FrameActivity.Contrast(AppState.firstBitmap, 100D);
			Bitmap bitmap6 = FrameActivity.applyFleaEffect(AppState.firstBitmap);
			Bitmap bitmap7 = FrameActivity.SnowEffect(AppState.firstBitmap);
			Bitmap bitmap8 = FrameActivity.Saturation(AppState.firstBitmap, 3);
			Bitmap bitmap9 = activity.GreyScale(AppState.secondBitmap);
			Bitmap bitmap10 = FrameActivity.Invert(AppState.secondBitmap);
			Bitmap bitmap11 = FrameActivity.ColorFilter(AppState.secondBitmap,
					0.0D, 0.0D, 200D);
			Bitmap bitmap12 = FrameActivity.SepiaToneRed(AppState.secondBitmap,
					10, 10D, 10D, 0.0D);
			Bitmap bitmap13 = FrameActivity.Brightness(AppState.secondBitmap,
					60);
			Bitmap bitmap14 = FrameActivity.Contrast(AppState.secondBitmap,
					100D);
			Bitmap bitmap15 = FrameActivity.applyFleaEffect(AppState.secondBitmap);
			Bitmap bitmap16 = FrameActivity.SnowEffect(AppState.secondBitmap);
			Bitmap bitmap17 = FrameActivity
					.Saturation(AppState.secondBitmap, 3);
			// Index 0 is the unfiltered photo, followed by grey, invert, color filter, sepia,
			// brightness, contrast, flea, snow and saturation. Both arrays share this order, so
			// one index selects the same effect on each photo.
			activity.firstEffects = new Bitmap[] { AppState.firstBitmap,
					bitmap, bitmap1, bitmap2, bitmap3, bitmap4, bitmap5,
					bitmap6, bitmap7, bitmap8 };
			activity.secondEffects = new Bitmap[] { AppState.secondBitmap,
					bitmap9, bitmap10, bitmap11, bitmap12, bitmap13, bitmap14,
					bitmap15, bitmap16, bitmap17 };
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog.setMessage("Effects Loading...");
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(0);
		// The dialog cannot be dismissed by back press; only onPostExecute closes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
