package com.midevex.walldualphotoframes;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

/**
 * Puts the tapped row's typeface, which FontListAdapter gave it, on the text and closes the font
 * list.
 */
final class FontItemClickListener implements OnItemClickListener {
	final FrameActivity activity;

	FontItemClickListener(FrameActivity frameActivity) {
		activity = frameActivity;
	}

	@SuppressWarnings("rawtypes")
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// The typeface is read back from the row's title view, not looked up by position. Each row
		// must therefore carry its own face.
		Typeface typeface = ((TextView) v.findViewById(R.id.title)).getTypeface();
		activity.overlayText.setTypeface(typeface);
		// The picture's text and the text dialog's preview always get the same face.
		activity.previewText.setTypeface(typeface);
		activity.fontDialog.dismiss();
	}
}
