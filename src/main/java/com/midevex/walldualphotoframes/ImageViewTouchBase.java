package com.midevex.walldualphotoframes;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows a rotatable bitmap fitted into the view through a base matrix, with a zoom
 * matrix applied on top of it.
 */
abstract class ImageViewTouchBase extends ImageView {
	/**
	 * Bound to the looper of the thread that builds the view, so posted work runs there.
	 */
	final Handler handler = new Handler();
	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public void setImageRotateBitmapResetBase(RotatableBitmap bitmap, boolean resetZoom) {
		// Without a size yet there is nothing to fit into, so it is tried again once posted.
		if (getWidth() <= 0) {
			// Posted to run after the current pass. It keeps re-posting for as long as the width
			// stays 0.
			handler.post(new ResetBaseRunnable(this, bitmap, resetZoom));
			return;
		}
		baseMatrix.reset();
		if (bitmap.getBitmap() != null) {
			// Rotation first; postConcat then applies the fit after it.
			baseMatrix.set(bitmap.getRotateMatrix());
			Matrix fit = new Matrix();
			// CENTER keeps the aspect ratio and centres the image, leaving bars on one axis.
			fit.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
			baseMatrix.postConcat(fit);
		}
		setImageBitmap(bitmap.getBitmap());
		if (resetZoom) {
			// Without a reset, the previous zoom is applied on top of the new base.
			zoomMatrix.reset();
		}
		showMatrix();
	}

	protected void zoomTo(float scale, float centerX, float centerY) {
		float[] values = new float[9];
		zoomMatrix.getValues(values);
		// The target is an absolute scale. At 2 with a target of 3, this posts 1.5 around the
		// centre, and the zoom ends at 3.
		float delta = scale / values[Matrix.MSCALE_X];
		zoomMatrix.postScale(delta, delta, centerX, centerY);
		showMatrix();
	}

	private void showMatrix() {
		// Base first, then zoom, so the zoom acts in view coordinates.
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(zoomMatrix);
		setImageMatrix(displayMatrix);
	}
}
