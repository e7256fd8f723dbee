/*
 * Draws and edits a crop rectangle laid over an image shown in an owner View. The rectangle is
 * kept in image coordinates in cropRect, and matrix maps it to rounded view pixels in drawRect.
 * setup must run before draw, getHit or handleMotion, because all three read matrix, cropRect and
 * imageBounds. getHit turns a view point into the edge code that handleMotion takes; handleMotion
 * converts view-pixel deltas into image units, keeps the rectangle inside imageBounds and
 * invalidates the view. draw shades everything outside drawRect, strokes its border and can add
 * thirds guides and four handles.
 */
package com.midevex.walldualphotoframes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

final class CropHighlightView {
	private View view;
	private boolean focused;
	/**
	 * Crop rectangle in image coordinates; handleMotion keeps it inside imageBounds.
	 */
	RectF cropRect;
	/**
	 * Image-to-view mapping, used only to derive drawRect from cropRect.
	 */
	Matrix matrix;
	private RectF imageBounds;
	private CropMode mode;
	/**
	 * cropRect mapped into view pixels and rounded; handleMotion recomputes it after each change,
	 * and invalidate() recomputes it on request.
	 */
	Rect drawRect;
	private boolean fixedAspect;
	/**
	 * Width divided by height, fixed in setup; when fixedAspect is set it ties the vertical inset
	 * to the horizontal one.
	 */
	private float aspectRatio;
	private final Paint outlinePaint = new Paint();
	private final Paint borderPaint = new Paint();
	private final Paint handlePaint = new Paint();
	private boolean showGuides;
	private int highlightColor;
	private ShowMode showHandles;
	/**
	 * 2 dp converted to pixels in setup; handles use a 12 dp radius.
	 */
	private float strokeWidth;
	private float handleRadius;

	/**
	 * Reads highlight color (index 0), guide flag (index 1) and handle mode (index 2) from the
	 * style that the cropImageStyle theme attribute names.
	 */
	public CropHighlightView(View ownerView) {
		mode = CropMode.None;
		showHandles = ShowMode.Changing;
		view = ownerView;
		Context context = ownerView.getContext();
		TypedValue typedvalue = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.cropImageStyle, typedvalue,
				true);
		android.content.res.TypedArray typedarray = context.obtainStyledAttributes(
				typedvalue.resourceId, StyleableIds.cropImageAttrs);
		try {
			showGuides = typedarray.getBoolean(1, false);
			highlightColor = typedarray.getColor(0, 0xff33b5e5);
			// The stored integer indexes ShowMode in declaration order: 0 is Changing, 1 Always, 2
			// Never. Any other value throws ArrayIndexOutOfBoundsException.
			showHandles = ShowMode.values()[typedarray.getInt(2, 0)];
		} finally {
			// Recycling in finally hands the TypedArray back even when a read throws.
			typedarray.recycle();
		}
	}

	private float dpToPixels(float dp) {
		android.util.DisplayMetrics displaymetrics = view.getResources()
				.getDisplayMetrics();
		// For example, 12 dp at density 2.0 gives 24 px.
		return dp * displaymetrics.density;
	}

	/**
	 * Maps a copy, so cropRect is left unchanged; each edge is rounded, so 10.5 becomes 11.
	 */
	private Rect computeDisplayRect() {
		RectF mapped = new RectF(cropRect.left, cropRect.top, cropRect.right,
				cropRect.bottom);
		matrix.mapRect(mapped);
		return new Rect(Math.round(mapped.left), Math.round(mapped.top),
				Math.round(mapped.right), Math.round(mapped.bottom));
	}

	/**
	 * Applies a drag of (dx, dy) view pixels for the hit code hitEdge. A code of 32 moves the
	 * rectangle; edge flags resize it.
	 */
	final void handleMotion(int hitEdge, float dx, float dy) {
		Rect shown = computeDisplayRect();
		if (hitEdge == 32) {
			// The ratio converts view pixels to image units: a crop 400 units wide shown 200 px
			// wide turns dx 10 into 20.
			float moveX = cropRect.width() / shown.width() * dx;
			float moveY = cropRect.height() / shown.height() * dy;
			// Keeps the old screen rectangle so the repainted area covers both the old and the new
			// position.
			Rect dirty = new Rect(drawRect);
			cropRect.offset(moveX, moveY);
			// Pushes the rectangle right or down by however far it sticks out past the left or top
			// bound; both offsets are zero when it is already inside.
			cropRect.offset(
					Math.max(0.0F, imageBounds.left - cropRect.left),
					Math.max(0.0F, imageBounds.top - cropRect.top)
							);
			cropRect.offset(
					Math.min(0.0F, imageBounds.right - cropRect.right),
					Math.min(0.0F, imageBounds.bottom - cropRect.bottom)
							);
			drawRect = computeDisplayRect();
			dirty.union(drawRect);
			// Widens the dirty area by the handle radius so that handle circles centred on the
			// edges are repainted too.
			dirty.inset(-(int) handleRadius, -(int) handleRadius);
			view.invalidate(dirty);
		} else {
			// Only flagged edges take part: 6 is left or right (2 or 4) and takes dx, 0x18 is top
			// or bottom (8 or 16) and takes dy.
			float growX = (hitEdge & 6) != 0 ? dx : 0.0F;
			float growY = (hitEdge & 0x18) != 0 ? dy : 0.0F;
			float insetX = cropRect.width() / shown.width() * growX;
			float insetY = growY * (cropRect.height() / shown.height());
			// Left and top edges flip the sign. With the left edge, a dx of +10 at scale 1 gives
			// insetX -10, and the rectangle shrinks by 10 on each side.
			float signX = (hitEdge & 2) == 0 ? 1 : -1;
			float signY = (hitEdge & 8) == 0 ? 1 : -1;
			insetX *= signX;
			insetY *= signY;
			// The horizontal inset drives the vertical one unless it is zero; at ratio 1.5, insetX
			// 15 gives insetY 10.
			if (fixedAspect) {
				if (insetX != 0.0F)
					insetY = insetX / aspectRatio;
				else if (insetY != 0.0F)
					insetX = aspectRatio * insetY;
			}
			RectF grown = new RectF(cropRect);
			// Growth is capped to fit the image: a width of 300 inside a 400-wide image limits
			// insetX to 50.
			if (insetX > 0.0F
					&& grown.width() + 2.0F * insetX > imageBounds.width()) {
				insetX = (imageBounds.width() - grown.width()) / 2.0F;
				if (fixedAspect)
					insetY = insetX / aspectRatio;
			}
			if (insetY > 0.0F
					&& grown.height() + 2.0F * insetY > imageBounds.height()) {
				insetY = (imageBounds.height() - grown.height()) / 2.0F;
				if (fixedAspect)
					insetX = aspectRatio * insetY;
			}
			// Negative insets grow the rectangle symmetrically by insetX on each side horizontally
			// and by insetY on each side vertically.
			grown.inset(-insetX, -insetY);
			// Keeps a minimum width of 25 image units by growing both sides equally.
			if (grown.width() < 25F)
				grown.inset(-(25F - grown.width()) / 2.0F, 0.0F);
			// With a fixed aspect the minimum height follows the ratio, for example 25 / 1.5 ≈
			// 16.7.
			float minHeight;
			if (fixedAspect)
				minHeight = 25F / aspectRatio;
			else
				minHeight = 25F;
			if (grown.height() < minHeight)
				grown.inset(0.0F, -(minHeight - grown.height()) / 2.0F);
			// Slides the rectangle back inside the image horizontally and then vertically,
			// correcting one side per axis.
			if (grown.left < imageBounds.left)
				grown.offset(imageBounds.left - grown.left, 0.0F);
			else if (grown.right > imageBounds.right)
				grown.offset(-(grown.right - imageBounds.right), 0.0F);
			if (grown.top < imageBounds.top)
				grown.offset(0.0F, imageBounds.top - grown.top);
			else if (grown.bottom > imageBounds.bottom)
				grown.offset(0.0F, -(grown.bottom - imageBounds.bottom));
			cropRect.set(grown);
			drawRect = computeDisplayRect();
			// A resize repaints the whole view, while a move repaints only the dirty rectangle.
			view.invalidate();
		}
	}

	protected final void draw(Canvas canvas) {
		// Every branch pairs this save with a restore, so the DIFFERENCE clip does not leak into
		// later drawing.
		canvas.save();
		Path path = new Path();
		borderPaint.setStrokeWidth(strokeWidth);
		// Without focus only a black outline is drawn, with no shading or handles.
		if (!hasFocus()) {
			borderPaint.setColor(Color.BLACK);
			canvas.drawRect(drawRect, borderPaint);
			canvas.restore();
		} else {
			Rect viewRect = new Rect();
			view.getDrawingRect(viewRect);
			path.addRect(new RectF(drawRect), android.graphics.Path.Direction.CW);
			borderPaint.setColor(highlightColor);
			// Clip-path shading is skipped on API 17 and on hardware-accelerated API 14-15
			boolean useClipPath;
			if (android.os.Build.VERSION.SDK_INT != 17
					&& (android.os.Build.VERSION.SDK_INT < 14 || android.os.Build.VERSION.SDK_INT > 15 || !canvas
							.isHardwareAccelerated()))
				useClipPath = true;
			else
				useClipPath = false;
			if (useClipPath) {
				// Clips out the crop area and fills the rest of the view with outlinePaint,
				// translucent grey at alpha 125.
				canvas.clipPath(path, android.graphics.Region.Op.DIFFERENCE);
				canvas.drawRect(viewRect, outlinePaint);
			} else {
				// Shades the same area with four rectangles: above, below, left of and right of
				// drawRect.
				canvas.drawRect(0.0F, 0.0F, canvas.getWidth(),
						drawRect.top, outlinePaint);
				canvas.drawRect(0.0F, drawRect.bottom,
						canvas.getWidth(), canvas.getHeight(), outlinePaint);
				canvas.drawRect(0.0F, drawRect.top, drawRect.left,
						drawRect.bottom, outlinePaint);
				canvas.drawRect(drawRect.right, drawRect.top,
						canvas.getWidth(), drawRect.bottom, outlinePaint);
			}
			// Restores before stroking so the border is not clipped away by the DIFFERENCE clip.
			canvas.restore();
			canvas.drawPath(path, borderPaint);
			if (showGuides) {
				borderPaint.setStrokeWidth(1.0F);
				// Integer division: a rectangle 100 px wide gives thirdWidth 33.
				float thirdWidth = (drawRect.right - drawRect.left) / 3;
				float thirdHeight = (drawRect.bottom - drawRect.top) / 3;
				canvas.drawLine(drawRect.left + thirdWidth, drawRect.top, drawRect.left
						+ thirdWidth, drawRect.bottom, borderPaint);
				canvas.drawLine(drawRect.left + thirdWidth * 2.0F, drawRect.top,
						drawRect.left + thirdWidth * 2.0F, drawRect.bottom, borderPaint);
				canvas.drawLine(drawRect.left, drawRect.top + thirdHeight,
						drawRect.right, drawRect.top + thirdHeight, borderPaint);
				canvas.drawLine(drawRect.left, drawRect.top + thirdHeight * 2.0F,
						drawRect.right, drawRect.top + thirdHeight * 2.0F, borderPaint);
			}
			// && binds tighter than ||, so handles show when the mode is Always, or when it is
			// Changing and mode is Grow.
			if (showHandles == ShowMode.Always
					|| showHandles == ShowMode.Changing
					&& mode == CropMode.Grow) {
				int midX = drawRect.left
						+ (drawRect.right - drawRect.left) / 2;
				int midY = drawRect.top
						+ (drawRect.bottom - drawRect.top) / 2;
				canvas.drawCircle(drawRect.left, midY, handleRadius, handlePaint);
				canvas.drawCircle(midX, drawRect.top, handleRadius, handlePaint);
				canvas.drawCircle(drawRect.right, midY, handleRadius, handlePaint);
				canvas.drawCircle(midX, drawRect.bottom, handleRadius, handlePaint);
			}
		}
	}

	// Returns edge flags (2 left, 4 right, 8 top, 16 bottom, combined with 1), or 32 when inside
	public final int getHit(float x, float y) {
		Rect shown = computeDisplayRect();
		boolean withinY;
		// Every edge test uses a band of 20 view pixels on either side of the edge.
		if (y >= shown.top - 20F
				&& y < shown.bottom + 20F)
			withinY = true;
		else
			withinY = false;
		boolean withinX;
		if (x >= shown.left - 20F
				&& x < shown.right + 20F)
			withinX = true;
		else
			withinX = false;
		// Starts at 1; the left edge sets 3 (1|2) and the other edges OR in their bits. A point
		// near the top-left corner gives 1|2|8 = 11.
		int hit = 1;
		if (Math.abs(shown.left - x) < 20F && withinY)
			hit = 3;
		if (Math.abs(shown.right - x) < 20F && withinY)
			hit |= 4;
		if (Math.abs(shown.top - y) < 20F && withinX)
			hit |= 8;
		if (Math.abs(shown.bottom - y) < 20F && withinX)
			hit |= 0x10;
		// With no edge hit, a point inside gives 32 (move); otherwise 1 is returned unchanged.
		if (hit == 1 && shown.contains((int) x, (int) y))
			hit = 32;
		return hit;
	}

	/**
	 * Scales cropRect by scale and truncates each edge toward zero, e.g. scale 2 turns a left of
	 * 10.6 into 21.
	 */
	public final Rect getScaledCropRect(float scale) {
		return new Rect((int) (scale * cropRect.left), (int) (scale * cropRect.top),
				(int) (scale * cropRect.right), (int) (scale * cropRect.bottom));
	}

	public final boolean hasFocus() {
		return focused;
	}

	/**
	 * Only recomputes drawRect; it does not ask the view to redraw.
	 */
	public final void invalidate() {
		drawRect = computeDisplayRect();
	}

	public final void setFocus(boolean focus) {
		focused = focus;
	}

	/**
	 * Redraws only when the mode changes, because handle visibility depends on it.
	 */
	public final void setMode(CropMode cropmode) {
		if (cropmode != mode) {
			mode = cropmode;
			view.invalidate();
		}
	}

	/**
	 * The matrix is copied, but crop itself becomes cropRect, so later drags change the caller's
	 * RectF. The aspect ratio is fixed from the initial rectangle, e.g. 300x200 gives 1.5.
	 */
	public final void setup(Matrix imageMatrix, Rect imageRect, RectF crop,
			boolean fixAspect) {
		matrix = new Matrix(imageMatrix);
		cropRect = crop;
		imageBounds = new RectF(imageRect);
		fixedAspect = fixAspect;
		aspectRatio = cropRect.width() / cropRect.height();
		drawRect = computeDisplayRect();
		// Grey at alpha 125, used to shade the area outside the crop.
		outlinePaint.setARGB(125, 50, 50, 50);
		borderPaint.setStyle(android.graphics.Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		strokeWidth = dpToPixels(2.0F);
		handlePaint.setColor(highlightColor);
		handlePaint.setStyle(android.graphics.Paint.Style.FILL);
		handlePaint.setAntiAlias(true);
		handleRadius = dpToPixels(12F);
		mode = CropMode.None;
	}
}
