/*
 * Applies one-finger drags, and two-finger zoom with rotation, to an ImageView. On each move it
 * rebuilds a Matrix from a snapshot and sets it on the view. Both matrices are static, so all
 * instances of this class share one transform, kept apart from other classes' matrices.
 */
package com.midevex.walldualphotoframes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * This Touch Listener will be applied to ImageView that needs zooming,
 * panning, and rotation capabilities.
 */
public final class ZoomRotateTouchListenerAlt implements View.OnTouchListener {
	/**
	 * The snapshot is taken at each down and at each accepted second-finger down, and every move
	 * starts from it.
	 */
	public static Matrix matrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();

	int mode = 0; // 0 none, 1 drag, 2 zoom

	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;
	float[] startPoints = null;

	// for rotation
	float oldRotation = 0;
	float rotationDelta = 0f;

	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	private static float angle(MotionEvent event) {
		double deltaX = (event.getX(0) - event.getX(1));
		double deltaY = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(deltaY, deltaX);
		return (float) Math.toDegrees(radians);
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		ImageView v = (ImageView) view;

		// Describes the event as text: the masked action name, the pointer id on pointer down or
		// up, then each pointer's id and coordinates.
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
					if (i + 1 < event.getPointerCount()) {
						sb.append(";" );
					}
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
			// A start spacing over 10px is required before entering zoom, which keeps newDist /
			// oldDist from dividing by a tiny distance.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				mode = 2;
			}
			startPoints = new float[4];
			startPoints[0] = event.getX(0);
			startPoints[1] = event.getX(1);
			startPoints[2] = event.getY(0);
			startPoints[3] = event.getY(1);
			// Calculate the degree to be rotated by.
			oldRotation = angle(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Any finger lifting ends the gesture; a finger left on screen does nothing until the
			// next full down.
			mode = 0;
			startPoints = null;
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (mode == 1) { // drag only
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - startPoint.x, event.getY()
						- startPoint.y);
			} else if (mode == 2) { // pinch zoom
				float newDist = spacing(event);
				matrix.set(savedMatrix);
				if (newDist > 10f) {
					// A spacing of 80px at the start and 40px now gives 0.5, halving the size
					// around the start midpoint.
					float scale = newDist / oldDist;
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}

				if (startPoints != null) { // means rotate
					rotationDelta = angle(event);
					// The change in atan2 angle is in degrees: -10 at the start and 20 now turn
					// the image by 30 about the view's centre.
					float rotate = rotationDelta - oldRotation;
					matrix.postRotate(rotate, v.getMeasuredWidth() / 2, v
							.getMeasuredHeight() / 2);
				}

			}
			break;
		}
		v.setImageMatrix(matrix); // display the transformation on screen
		// Returning true claims the whole gesture, so this view keeps receiving the moves and ups
		// that follow.
		return true;
	}
	
}
