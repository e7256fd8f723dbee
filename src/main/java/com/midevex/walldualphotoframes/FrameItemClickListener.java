/*
 * Applies a frame picked in the chooser gallery: stores its drawable id in the static
 * FrameState.selectedFrame, sets it as the frame view's background, and closes the chooser.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class FrameItemClickListener implements OnItemClickListener {
	final FrameChooserListener parent;
	private final Dialog frameDialog;

	FrameItemClickListener(FrameChooserListener frameChooserListener,
			Dialog dialog) {
		parent = frameChooserListener;
		frameDialog = dialog;
	}

	@SuppressWarnings("rawtypes")
	public final void onItemClick(AdapterView adapterView, View v, int position, long id) {
		// The position indexes frameBitmapIds, so the gallery adapter must list frames in the same
		// order.
		FrameState.selectedFrame = parent.activity.frameBitmapIds[position];
		// The same id that was just stored is used, so the view and FrameState agree on the chosen
		// frame.
		parent.activity.frameView.setBackgroundResource(FrameState.selectedFrame);
		frameDialog.dismiss();
	}
}
