/*
 * Holds static shared state: the selected frame, two picked bitmaps, a timestamp taken when the
 * class loads, and a selection that starts at 1.
 */
package com.midevex.walldualphotoframes;

import android.graphics.Bitmap;

import java.util.Date;

public final class AppState {
    public static int currentFrame = R.drawable.frame1;
    public static Bitmap firstBitmap;
    public static Bitmap secondBitmap;
    public static long startTime = new Date().getTime();
    public static int selection = 1;
}
