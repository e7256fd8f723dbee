/*
 * Writes an error message and its throwable to the log under the tag android-crop.
 */
package com.midevex.walldualphotoframes;

import android.util.Log;

final class CropLog
{
    public static final void e( String s, Throwable throwable )
    {
        Log.e( "android-crop", s, throwable );
    }
}
