/*
 * Holds the bitmap and resetBase flag given at construction and passes them to
 * setImageRotateBitmapResetBase on the ImageViewTouchBase when run, so the call can be posted and
 * run later.
 */
package com.midevex.walldualphotoframes;

final class ResetBaseRunnable implements Runnable {
	final ImageViewTouchBase view;
	private final RotatableBitmap bitmap;
	private final boolean resetBase;

	ResetBaseRunnable(ImageViewTouchBase imageViewTouchBase,
			RotatableBitmap rotatableBitmap, boolean resetBase) {
		super();
		view = imageViewTouchBase;
		bitmap = rotatableBitmap;
		this.resetBase = resetBase;
	}

	@Override
	public final void run() {
		view.setImageRotateBitmapResetBase(bitmap, resetBase);
	}
}
