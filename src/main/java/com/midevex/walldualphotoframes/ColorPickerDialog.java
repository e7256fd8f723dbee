/*
 * Builds an HSV colour picker dialog from the ambilwarna_dialog layout, with a hue strip, a
 * saturation/brightness square and a marker on each. The hsv array holds the current colour and
 * reaches the touch and button listeners through this. moveCursor and moveTarget place the markers
 * from hsv and measured view sizes, so their positions are only correct after layout.
 */
package com.midevex.walldualphotoframes;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ColorPickerDialog {
    final float[] hsv = new float[3];
    final ColorPickerListener listener;
    final View hueView;
    final ColorPic satBriView;
    final ImageView cursorView;
    final View oldColorView;
    final View newColorView;
    final ImageView targetView;
    final ViewGroup containerView;
    final AlertDialog dialog;

    public ColorPickerDialog(Context context, int color, ColorPickerListener listener) {
        this.listener = listener;
        // This must run before setHue because the square is tinted from hsv[0]. The array holds
        // hue 0-360, then saturation and value 0-1.
        Color.colorToHSV(color, hsv);

        View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
        hueView = view.findViewById(R.id.ambilwarna_viewHue);
        satBriView = (ColorPic) view.findViewById(R.id.ambilwarna_viewSatBri);
        cursorView = (ImageView) view.findViewById(R.id.ambilwarna_cursor);
        oldColorView = view.findViewById(R.id.ambilwarna_warnaLama);
        newColorView = view.findViewById(R.id.ambilwarna_warnaBaru);
        targetView = (ImageView) view.findViewById(R.id.ambilwarna_target);
        containerView = (ViewGroup) view.findViewById(R.id.ambilwarna_viewContainer);

        satBriView.setHue(hsv[0]);

        oldColorView.setBackgroundColor(color);
        newColorView.setBackgroundColor(color);

        hueView.setOnTouchListener(new HueTouchListener(this));
        satBriView.setOnTouchListener(new SatBriTouchListener(this));

        dialog = new AlertDialog.Builder(context)
                .setPositiveButton("OK", new OkClickListener(this))
                .setNegativeButton("CANCEL", new CancelClickListener(this))
                .setOnCancelListener(new DialogCancelListener(this))
                .create();
        dialog.setView(view, 0, 0, 0, 0);
        // Measured sizes are zero before the first layout pass, so positioning is deferred to a
        // global layout listener given the inflated view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, view));
    }

    protected final void moveCursor() {
        // Hue runs from bottom to top. On a 300px strip, hue 90 gives 300 - 75 = 225. Hue 0 gives
        // 300, which the next line moves to the top, so hue 0 and hue 360 share a spot.
        float y = hueView.getMeasuredHeight() - (hsv[0] * hueView.getMeasuredHeight() / 360.f);
        if (y == hueView.getMeasuredHeight()) y = 0.f;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cursorView.getLayoutParams();
        // Margins count from the container's padded edge, so its padding is subtracted. Half the
        // cursor size is also subtracted to centre the cursor on the strip's left edge and on y.
        layoutParams.leftMargin = (int) (hueView.getLeft() - Math.floor(cursorView.getMeasuredWidth() / 2) - containerView.getPaddingLeft());
        layoutParams.topMargin = (int) (y + hueView.getTop() - Math.floor(cursorView.getMeasuredHeight() / 2) - containerView.getPaddingTop());
        cursorView.setLayoutParams(layoutParams);
    }

    protected final void moveTarget() {
        // Saturation maps left to right and brightness maps top to bottom, inverted. On a 200x200
        // square, s 0.5 and v 0.25 give x 100 and y 150.
        float x = hsv[1] * satBriView.getMeasuredWidth();
        float y = (1.f - hsv[2]) * satBriView.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
        layoutParams.leftMargin = (int) (x + satBriView.getLeft() - Math.floor(targetView.getMeasuredWidth() / 2) - containerView.getPaddingLeft());
        layoutParams.topMargin = (int) (y + satBriView.getTop() - Math.floor(targetView.getMeasuredHeight() / 2) - containerView.getPaddingTop());
        targetView.setLayoutParams(layoutParams);
    }

    public final void show() {
        dialog.show();
    }
}
