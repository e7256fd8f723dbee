package com.midevex.walldualphotoframes;

/**
 * Puts the color picked for the text on the overlay and the preview, and saves it under "color".
 */
final class TextColorListener implements ColorPickerListener {
	final FrameActivity activity;

	TextColorListener(FrameActivity frameActivity) {
		activity = frameActivity;
	}

	public final void onOk(ColorPickerDialog dialog, int color) {
		activity.textColor = color;
		activity.overlayText.setTextColor(color);
		activity.previewText.setTextColor(color);
		activity.prefsEditor.putInt("color", color);
		// commit writes synchronously, so the color survives the process ending right after.
		activity.prefsEditor.commit();
	}

	/**
	 * Nothing to undo, since the text changes only on OK.
	 */
	public final void onCancel(ColorPickerDialog dialog) {
	}
}
