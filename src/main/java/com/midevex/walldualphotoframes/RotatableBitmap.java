/*
 * Pairs a bitmap with a rotation in degrees. It reports the size of the rotated image and builds a
 * matrix that draws the bitmap rotated inside those bounds.
 */
package com.midevex.walldualphotoframes;

import android.graphics.Bitmap;
import android.graphics.Matrix;

final class RotatableBitmap {
    private Bitmap bitmap;
    private int rotation = 0;

    public RotatableBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Only the constructor reduces the rotation modulo 360: 450 becomes 90, and -90 stays -90.
        this.rotation = rotation % 360;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final int getHeight() {
        return (bitmap == null) ? 0 : ((isOrientationChanged()) ? bitmap.getWidth() : bitmap.getHeight());
    }

    /**
     * The matrix moves the centre to the origin, rotates, then moves to the centre of the rotated
     * bounds. A 100x50 bitmap at 90 degrees is shifted by (-50,-25) and then by (25,50), landing
     * inside 50x100. A null bitmap or zero rotation gives the identity.
     */
    public final Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotation != 0) {
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2, getHeight() / 2);
        }
        return matrix;
    }

    public final int getRotation() {
        return rotation;
    }

    public final int getWidth() {
        return (bitmap == null) ? 0 : (isOrientationChanged()) ? bitmap.getHeight() : bitmap.getWidth();
    }

    public final boolean isOrientationChanged() {
        // Odd multiples of 90 swap width and height: 90 and 270 give true, 180 gives false.
        // Integer division truncates, so 45 counts as unrotated.
        return (rotation / 90) % 2 != 0;
    }

    public final void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            // Nulling the field makes later size queries return 0 and the matrix the identity.
            bitmap = null;
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
