package com.midevex.walldualphotoframes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws and drives the crop rectangle. cropRect is in image coordinates, matrix maps it into view
 * coordinates, and drawRect caches the mapped result.
 */
final class CropHighlightView {
	private View view;
	private boolean focused;
	RectF cropRect;
	Matrix matrix;
	private RectF imageBounds;
	private CropMode mode;
	Rect drawRect;
	private boolean fixedAspect;
	private float aspectRatio;
	private final Paint outlinePaint = new Paint();
	private final Paint borderPaint = new Paint();
	private final Paint handlePaint = new Paint();
	private boolean showGuides;
	private int highlightColor;
	private ShowMode showHandles;
	private float strokeWidth;
	private float handleRadius;

	public CropHighlightView(View view1) {
		mode = CropMode.None;
		showHandles = ShowMode.Changing;
		view = view1;
		Context context = view1.getContext();
		TypedValue typedvalue = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.cropImageStyle, typedvalue,
				true);
		android.content.res.TypedArray typedarray = context.obtainStyledAttributes(
				typedvalue.resourceId, StyleableIds.attrsSecond);
		try {
			// Attribute 0 is the highlight color, 1 toggles the thirds guides, and 2 indexes
			// ShowMode, defaulting to Changing.
			showGuides = typedarray.getBoolean(1, false);
			highlightColor = typedarray.getColor(0, 0xff33b5e5);
			showHandles = ShowMode.values()[typedarray.getInt(2, 0)];
		} finally {
			typedarray.recycle();
		}
	}

	/**
	 * Converts dp to pixels, e.g. 12 dp at density 2.0 gives 24 px.
	 */
	private float dpToPixels(float f) {
		android.util.DisplayMetrics displaymetrics = view.getResources()
				.getDisplayMetrics();
		return f * displaymetrics.density;
	}

	/**
	 * Maps cropRect through matrix and rounds each edge to the nearest pixel.
	 */
	private Rect computeDisplayRect() {
		RectF rectf = new RectF(cropRect.left, cropRect.top, cropRect.right,
				cropRect.bottom);
		matrix.mapRect(rectf);
		return new Rect(Math.round(rectf.left), Math.round(rectf.top),
				Math.round(rectf.right), Math.round(rectf.bottom));
	}

	/**
	 * Applies a drag of (f, f1) view pixels for hit code i. A code of 32 moves the rectangle; edge
	 * flags resize it.
	 */
	final void handleMotion(int i, float f, float f1) {
		Rect rect = computeDisplayRect();
		if (i == 32) {
			// View deltas are scaled back to image units, e.g. a 200-unit crop shown 400 px wide
			// turns a 10 px drag into 5 units.
			float f4 = cropRect.width() / (float) rect.width() * f;
			float f5 = cropRect.height() / (float) rect.height() * f1;
			Rect rect1 = new Rect(drawRect);
			cropRect.offset(f4, f5);
			// Pushes the moved rectangle back inside imageBounds, first on the left and top, then
			// on the right and bottom, keeping its size.
			cropRect.offset(
					Math.max(0.0F, imageBounds.left - cropRect.left),
					Math.max(0.0F, imageBounds.top - cropRect.top)
							);
			cropRect.offset(
					Math.min(0.0F, imageBounds.right - cropRect.right),
					Math.min(0.0F, imageBounds.bottom - cropRect.bottom)
							);
			drawRect = computeDisplayRect();
			rect1.union(drawRect);
			// Invalidates the union of the old and new positions, grown by the handle radius, so
			// handles at both positions repaint.
			rect1.inset(-(int) handleRadius, -(int) handleRadius);
			view.invalidate(rect1);
		} else {
			// Bits 2 and 4 (left, right) allow horizontal change; bits 8 and 16 (top, bottom)
			// allow vertical change.
			float f2 = (i & 6) != 0 ? f : 0.0F;
			float f3 = (i & 0x18) != 0 ? f1 : 0.0F;
			float f6 = cropRect.width() / (float) rect.width() * f2;
			float f7 = f3 * (cropRect.height() / (float) rect.height());
			// Dragging the left or top edge rightward or downward must shrink the rectangle, so
			// those deltas are negated.
			float f8 = (i & 2) == 0 ? 1 : -1;
			float f9 = (i & 8) == 0 ? 1 : -1;
			f6 *= f8;
			f7 *= f9;
			// With a fixed aspect ratio, the horizontal delta wins and the vertical one is derived
			// from it.
			if (fixedAspect) {
				if (f6 != 0.0F)
					f7 = f6 / aspectRatio;
				else if (f7 != 0.0F)
					f6 = aspectRatio * f7;
			}
			RectF rectf = new RectF(cropRect);
			// Growth is capped so the width, grown on both sides, never exceeds the image width;
			// the height is capped the same way below.
			if (f6 > 0.0F
					&& rectf.width() + 2.0F * f6 > imageBounds.width()) {
				f6 = (imageBounds.width() - rectf.width()) / 2.0F;
				if (fixedAspect)
					f7 = f6 / aspectRatio;
			}
			if (f7 > 0.0F
					&& rectf.height() + 2.0F * f7 > imageBounds.height()) {
				f7 = (imageBounds.height() - rectf.height()) / 2.0F;
				if (fixedAspect)
					f6 = aspectRatio * f7;
			}
			// Negative insets grow the rectangle symmetrically by f6 on each side horizontally and
			// by f7 on each side vertically.
			rectf.inset(-f6, -f7);
			// The minimum width is 25 image units. The minimum height follows the aspect ratio
			// when fixed, e.g. 12.5 for a ratio of 2.
			if (rectf.width() < 25F)
				rectf.inset(-(25F - rectf.width()) / 2.0F, 0.0F);
			float f10;
			if (fixedAspect)
				f10 = 25F / aspectRatio;
			else
				f10 = 25F;
			if (rectf.height() < f10)
				rectf.inset(0.0F, -(f10 - rectf.height()) / 2.0F);
			// The rectangle is shifted back inside the image without being resized.
			if (rectf.left < imageBounds.left)
				rectf.offset(imageBounds.left - rectf.left, 0.0F);
			else if (rectf.right > imageBounds.right)
				rectf.offset(-(rectf.right - imageBounds.right), 0.0F);
			if (rectf.top < imageBounds.top)
				rectf.offset(0.0F, imageBounds.top - rectf.top);
			else if (rectf.bottom > imageBounds.bottom)
				rectf.offset(0.0F, -(rectf.bottom - imageBounds.bottom));
			cropRect.set(rectf);
			drawRect = computeDisplayRect();
			view.invalidate();
		}
	}

	/**
	 * Unfocused, only a black outline is drawn. Focused, everything outside the crop is dimmed,
	 * then the border, optional thirds guides and edge-midpoint handles are drawn.
	 */
	protected final void draw(Canvas canvas) {
		canvas.save();
		Path path = new Path();
		borderPaint.setStrokeWidth(strokeWidth);
		if (!hasFocus()) {
			borderPaint.setColor(-16777216);
			canvas.drawRect(drawRect, borderPaint);
			canvas.restore();
		} else {
			Rect rect = new Rect();
			view.getDrawingRect(rect);
			path.addRect(new RectF(drawRect), android.graphics.Path.Direction.CW);
			borderPaint.setColor(highlightColor);
			// Clip-path shading is skipped on API 17 and on hardware-accelerated API 14-15
			boolean flag;
			if (android.os.Build.VERSION.SDK_INT != 17
					&& (android.os.Build.VERSION.SDK_INT < 14 || android.os.Build.VERSION.SDK_INT > 15 || !canvas
							.isHardwareAccelerated()))
				flag = true;
			else
				flag = false;
			// Uses clip-path shading where allowed; otherwise four rectangles cover the same area
			// above, below, left and right of the crop.
			if (flag) {
				canvas.clipPath(path, android.graphics.Region.Op.DIFFERENCE);
				canvas.drawRect(rect, outlinePaint);
			} else {
				canvas.drawRect(0.0F, 0.0F, canvas.getWidth(),
						drawRect.top, outlinePaint);
				canvas.drawRect(0.0F, drawRect.bottom,
						canvas.getWidth(), canvas.getHeight(), outlinePaint);
				canvas.drawRect(0.0F, drawRect.top, drawRect.left,
						drawRect.bottom, outlinePaint);
				canvas.drawRect(drawRect.right, drawRect.top,
						canvas.getWidth(), drawRect.bottom, outlinePaint);
			}
			// Restoring drops the DIFFERENCE clip, so the border and guides can be drawn over the
			// crop area itself.
			canvas.restore();
			canvas.drawPath(path, borderPaint);
			if (showGuides) {
				borderPaint.setStrokeWidth(1.0F);
				// Integer division happens before the conversion to float, so guide spacing is
				// truncated to whole pixels.
				float f = (drawRect.right - drawRect.left) / 3;
				float f1 = (drawRect.bottom - drawRect.top) / 3;
				canvas.drawLine(drawRect.left + f, drawRect.top, drawRect.left
						+ f, drawRect.bottom, borderPaint);
				canvas.drawLine(drawRect.left + f * 2.0F, drawRect.top,
						drawRect.left + f * 2.0F, drawRect.bottom, borderPaint);
				canvas.drawLine(drawRect.left, drawRect.top + f1,
						drawRect.right, drawRect.top + f1, borderPaint);
				canvas.drawLine(drawRect.left, drawRect.top + f1 * 2.0F,
						drawRect.right, drawRect.top + f1 * 2.0F, borderPaint);
			}
			// Handles are drawn always in Always mode, or in Changing mode only while the mode is
			// Grow.
			if (showHandles == ShowMode.Always
					|| showHandles == ShowMode.Changing
					&& mode == CropMode.Grow) {
				int j = drawRect.left
						+ (drawRect.right - drawRect.left) / 2;
				int k = drawRect.top
						+ (drawRect.bottom - drawRect.top) / 2;
				canvas.drawCircle(drawRect.left, k, handleRadius, handlePaint);
				canvas.drawCircle(j, drawRect.top, handleRadius, handlePaint);
				canvas.drawCircle(drawRect.right, k, handleRadius, handlePaint);
				canvas.drawCircle(j, drawRect.bottom, handleRadius, handlePaint);
			}
		}
	}

	// Returns edge flags (2 left, 4 right, 8 top, 16 bottom, combined with 1), or 32 when inside
	public final int getHit(float f, float f1) {
		Rect rect = computeDisplayRect();
		boolean flag;
		// An edge counts as hit only within 20 px of it and within the rectangle's span on the
		// other axis, widened by 20 px.
		if (f1 >= (float) rect.top - 20F
				&& f1 < (float) rect.bottom + 20F)
			flag = true;
		else
			flag = false;
		boolean flag1;
		if (f >= (float) rect.left - 20F
				&& f < (float) rect.right + 20F)
			flag1 = true;
		else
			flag1 = false;
		// A value of 1 means no edge was hit. A left hit sets 3 (1|2) and the other edges are ORed
		// in, so corners combine two flags.
		int i = 1;
		if (Math.abs((float) rect.left - f) < 20F && flag)
			i = 3;
		if (Math.abs((float) rect.right - f) < 20F && flag)
			i |= 4;
		if (Math.abs((float) rect.top - f1) < 20F && flag1)
			i |= 8;
		if (Math.abs((float) rect.bottom - f1) < 20F && flag1)
			i |= 0x10;
		// A touch is treated as a move only when no edge was hit and it falls inside the
		// rectangle.
		if (i == 1 && rect.contains((int) f, (int) f1))
			i = 32;
		return i;
	}

	/**
	 * Scales cropRect by f and truncates each edge toward zero, e.g. scale 2 turns a left of 10.6
	 * into 21.
	 */
	public final Rect getScaledCropRect(float f) {
		return new Rect((int) (f * cropRect.left), (int) (f * cropRect.top),
				(int) (f * cropRect.right), (int) (f * cropRect.bottom));
	}

	public final boolean hasFocus() {
		return focused;
	}

	/**
	 * Recomputes drawRect after the matrix or crop changes; it does not repaint the view.
	 */
	public final void invalidate() {
		drawRect = computeDisplayRect();
	}

	public final void setFocus(boolean flag) {
		focused = flag;
	}

	/**
	 * Repaints only when the mode actually changes.
	 */
	public final void setMode(CropMode cropmode) {
		if (cropmode != mode) {
			mode = cropmode;
			view.invalidate();
		}
	}

	/**
	 * The matrix is copied, but rectf itself becomes cropRect, so later drags change the caller's
	 * RectF. The aspect ratio is fixed from the initial rectangle, e.g. 300x200 gives 1.5.
	 */
	public final void setup(Matrix matrix1, Rect rect, RectF rectf,
			boolean flag) {
		matrix = new Matrix(matrix1);
		cropRect = rectf;
		imageBounds = new RectF(rect);
		fixedAspect = flag;
		aspectRatio = cropRect.width() / cropRect.height();
		drawRect = computeDisplayRect();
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
