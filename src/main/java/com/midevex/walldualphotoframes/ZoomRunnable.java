package com.midevex.walldualphotoframes;

/**
 * One animation step that reposts itself on the view's handler until durationMillis has elapsed
 * since startTime.
 */
final class ZoomRunnable implements Runnable {
	final ImageViewTouchBase view;
	private final float durationMillis;
	private final float centerX;
	private final float centerY;
	private final float startScale;
	private final float deltaScale;
	private final long startTime;

	ZoomRunnable(ImageViewTouchBase imageviewtouchbase1, float f, long l,
			float f1, float f2, float f3, float f4) {
		super();
		view = imageviewtouchbase1;
		durationMillis = f;
		startTime = l;
		startScale = f1;
		deltaScale = f2;
		centerX = f3;
		centerY = f4;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		// Elapsed time is capped at durationMillis, so the last step lands exactly and the loop
		// stops. deltaScale applies per millisecond, e.g. 0.002 over 500 ms adds 1.0.
		float f1 = Math.min(
				durationMillis,
				now - startTime);
		float f2 = startScale + deltaScale * f1;
		view.zoomTo(f2, centerX, centerY);
		if (f1 < durationMillis)
			view.handler.post(this);
	}
}
