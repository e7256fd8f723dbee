/*
 * Animates a zoom by posting itself again on the view's handler until durationMillis have passed
 * since startTime. Each run calls zoomTo about a fixed center with a scale that grows linearly
 * with elapsed time, so deltaScale is a change per millisecond.
 */
package com.midevex.walldualphotoframes;

final class ZoomRunnable implements Runnable {
	final ImageViewTouchBase view;
	private final float durationMillis;
	private final float centerX;
	private final float centerY;
	private final float startScale;
	private final float deltaScale;
	private final long startTime;

	ZoomRunnable(ImageViewTouchBase imageViewTouchBase, float durationMillis, long startTime,
			float startScale, float deltaScale, float centerX, float centerY) {
		super();
		view = imageViewTouchBase;
		this.durationMillis = durationMillis;
		this.startTime = startTime;
		this.startScale = startScale;
		this.deltaScale = deltaScale;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		// Elapsed time is capped at durationMillis, so the last run applies startScale +
		// deltaScale × duration; 1 + 0.002 × 300 gives 1.6.
		float elapsed = Math.min(
				durationMillis,
				now - startTime);
		float scale = startScale + deltaScale * elapsed;
		view.zoomTo(scale, centerX, centerY);
		// The run that reaches the cap does not post again.
		if (elapsed < durationMillis)
			view.handler.post(this);
	}
}
