/*
 * Touch listener that drags, pinch-zooms and rotates an ImageView by editing a Matrix and setting
 * it on the view after every event. A down event snapshots the matrix, and each move rebuilds the
 * transform from that snapshot, so changes are relative to the gesture start instead of piling up.
 * The matrices are static, so every instance of this class edits one shared transform.
 */
package com.midevex.walldualphotoframes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ZoomRotateTouchListener implements View.OnTouchListener {
	public static Matrix matrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();
	/**
	 * Gesture state: 0 is idle, 1 is a one-finger drag, 2 is a two-finger zoom and rotate.
	 */
	int mode = 0;
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;
	float[] startPoints = null;
	float oldRotation = 0;
	float rotationDelta = 0f;
	
	private static float angle(MotionEvent event) {
		double deltaX = (event.getX(0) - event.getX(1));
		double deltaY = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(deltaY, deltaX);
		return (float) Math.toDegrees(radians);
	}
	
	private static float spacing(MotionEvent event) {
	    float x = event.getX(0) - event.getX(1);
	    float y = event.getY(0) - event.getY(1);
	    return FloatMath.sqrt(x * x + y * y);
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
        ImageView v = (ImageView) view;
        // Builds a text of the action name, the pointer id for pointer events, and each pointer's
        // id and position; names is indexed by the masked action code.
        String[] names = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" ,
        "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_" ).append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN
        || actionCode == MotionEvent.ACTION_POINTER_UP) {
        sb.append("(pid " ).append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
        sb.append(")" );
        }
        sb.append("[" );
        for (int i = 0; i < event.getPointerCount(); i++) {
        sb.append("#" ).append(i);
        sb.append("(pid " ).append(event.getPointerId(i));
        sb.append(")=" ).append((int) event.getX(i));
        sb.append("," ).append((int) event.getY(i));
        if (i + 1 < event.getPointerCount())
        sb.append(";" );
        }
        sb.append("]" );
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
	        savedMatrix.set(matrix);
	        startPoint.set(event.getX(), event.getY());
	        mode = 1;
        break;
        case MotionEvent.ACTION_POINTER_DOWN:
	        oldDist = spacing(event);
	        // If the fingers start 10px apart or closer, the mode stays as it was, so scaling
	        // never divides by a near-zero distance; the start angle is still recorded.
	        if (oldDist > 10f) {
		        savedMatrix.set(matrix);
		        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
		        mode = 2;
	        }
	        startPoints = new float[4];
	        startPoints[0] = event.getX(0);
	        startPoints[1] = event.getX(1);
	        startPoints[2] = event.getY(0);
	        startPoints[3] = event.getY(1);
	        oldRotation = angle(event);
        break;
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_UP:
	        // Lifting any finger returns to mode 0, so a remaining finger moves nothing until a
	        // new down event.
	        startPoints = null;
	        mode = 0;
        break;
        case MotionEvent.ACTION_MOVE:
	        if (mode == 1) {
		        matrix.set(savedMatrix);
		        matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
	        } else if (mode == 2) {
		        float newDist = spacing(event);
		        matrix.set(savedMatrix);
		        if (newDist > 10f) {
			        // Scale is the ratio of finger spacings. Fingers 100px apart at the start and
			        // 150px now give 1.5, applied about the start midpoint.
			        float scale = newDist / oldDist;
			        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
			    }
		        if (startPoints != null) {
			        rotationDelta = angle(event);
			        // Rotation is the change in angle of the line between the fingers: 30 degrees
			        // at the start and 75 now turn the image by 45. It turns about the view's
			        // centre, not the finger midpoint.
			        float rotate = rotationDelta - oldRotation;
			        matrix.postRotate(rotate, v.getMeasuredWidth() / 2, v.getMeasuredHeight() / 2);
		        }
	        }
        break;
        }
        // The view shows this matrix only if its scale type is MATRIX.
        v.setImageMatrix(matrix);
        return true;
	}
}
