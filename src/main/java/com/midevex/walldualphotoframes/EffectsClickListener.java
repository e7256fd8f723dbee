/*
 * Opens the effects list only when both photo slots are filled, else asks for photos.
 */
package com.midevex.walldualphotoframes;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * Lists the effects, in EffectsLoadTask's order, once both photos are in.
 */
final class EffectsClickListener implements OnClickListener {
	final FrameActivity activity;

	EffectsClickListener(FrameActivity frameActivity) {
		activity = frameActivity;
	}

	public final void onClick(View v) {
		// onActivityResult sets firstPick to 1 and secondPick to 2 as each slot is filled.
		if(activity.firstPick==1&&activity.secondPick==2){
			// Each row's position indexes the effect arrays, so the names must keep their order.
			new AlertDialog.Builder(activity)
					.setTitle("Effects")
					.setItems(new String[] { "Original", "Grey", "Invert", "Colour filter", "Sepia", "Brightness",
							"Contrast", "Flea", "Snow", "Saturation" }, new EffectItemClickListener(this))
					.show();
		}
		else{
			Toast.makeText(activity.getApplicationContext(), "select images", 1000).show();
		}
	}
}
