/*
 * Single-method callback that receives a Bitmap so its implementer can recycle it.
 */
package com.midevex.walldualphotoframes;

import android.graphics.Bitmap;

public interface BitmapRecycler
{
    public abstract void recycle( Bitmap bitmap );
}
