/*
 * Guard for the save button. When firstPick is 1 and secondPick is 2 it shows the progress bar and
 * runs a new SaveTask on the activity; otherwise it shows the select images toast.
 */
package com.midevex.walldualphotoframes;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class SaveTaskStartListener implements OnClickListener {
	final FrameActivity activity;

	SaveTaskStartListener(FrameActivity frameActivity) {
		activity = frameActivity;
	}

	public final void onClick(View v) {
		if(activity.firstPick==1&&activity.secondPick==2){
			// The progress bar is shown before the task starts; the other dialogs in this package
			// hide it when they open.
			activity.progressBar.setVisibility(View.VISIBLE);
			new SaveTask(activity).execute();
		}
		else{
			Toast.makeText(activity.getApplicationContext(), "select images", 1000).show();
		}
	}
}
