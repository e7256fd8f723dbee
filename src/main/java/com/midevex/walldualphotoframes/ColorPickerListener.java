package com.midevex.walldualphotoframes;

/**
 * Told how ColorPickerDialog was closed: with the chosen color, or cancelled.
 */
public interface ColorPickerListener {
    /**
     * The color comes from Color.HSVToColor of the dialog's hsv, so its alpha is always 255.
     */
    public abstract void onOk(ColorPickerDialog dialog, int color);

    /**
     * Called for the CANCEL button and for back or an outside touch alike.
     */
    public abstract void onCancel(ColorPickerDialog dialog);
}
