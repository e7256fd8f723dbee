/*
 * Opens the frame picker: a non-cancelable dialog holding a Gallery of frames fed by
 * FrameBitmapAdapter and sized from the activity's screen fields. A frame tap goes to
 * FrameItemClickListener and the cancel button to DismissDialogListener, and each of them closes
 * the dialog. Any exception while building it is swallowed, so the dialog simply does not appear.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RelativeLayout;

final class FrameChooserListener implements OnClickListener {
	final FrameActivity activity;

	FrameChooserListener(FrameActivity frameActivity) {
		activity = frameActivity;
	}

	public final void onClick(View v) {
		try{
			activity.progressBar.setVisibility(View.INVISIBLE);        	
			final Dialog frameDialog = new Dialog(activity);
			frameDialog.setContentView(R.layout.framedialog);
			frameDialog.setTitle("Choose frame here...");
			// Back does not close it, so only the two listeners attached below end it.
			frameDialog.setCancelable(false);
			RelativeLayout alayout = (RelativeLayout)frameDialog.findViewById(R.id.alayout);
			ViewGroup.LayoutParams params = alayout.getLayoutParams();
			params.width=activity.screenWidth;
			// Integer division, e.g. a halfScreenHeight of 640 gives a 320 px tall gallery area.
			params.height=activity.halfScreenHeight/2;
			Button cBut = (Button)frameDialog.findViewById(R.id.cancelbutton);
			cBut.setOnClickListener(new DismissDialogListener(this, frameDialog));
			Gallery gallery = (Gallery) frameDialog.findViewById(R.id.gallery1);
			gallery.setSpacing(3);
			// The activity is passed twice, as the adapter's two arguments.
			gallery.setAdapter(new FrameBitmapAdapter(activity,activity));
			gallery.setOnItemClickListener(new FrameItemClickListener(this, frameDialog));
			frameDialog.show();
		}catch (Exception e) {

		}
	}
}
