/*
 * Each click rebuilds the text settings dialog from scratch and stores its widgets on the
 * activity: previewText, optionsLayout and the four option boxes and buttons. The sub-dialogs it
 * opens reach them at click time through their parent field. The saved text, size and color are
 * reloaded from activity.prefs before the preview is filled. The four buttons lead to
 * EditTextListener, TextSizeDialogListener, ResetClickListener and ShowAboutListener. The dialog's
 * ok button goes to CopyTextListener, which copies the preview onto the overlay.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Builds the text settings dialog: a preview line plus four option buttons for text, size, color
 * and style, loaded from saved preferences.
 */
final class TextSettingsDialogListener implements OnClickListener {
	final FrameActivity activity;

	TextSettingsDialogListener(FrameActivity frameActivity) {
		activity = frameActivity;
	}

	public final void onClick(View v) {
		// The progress bar is hidden first, as in the other dialogs that open from the activity.
		activity.progressBar.setVisibility(View.INVISIBLE);        	
		// Built on dialogContext, the same context the name prompt and the size dialog use.
		final Dialog alertDialog = new Dialog(activity.dialogContext);
		alertDialog.setContentView(R.layout.alertdialog);
		RelativeLayout alayout = (RelativeLayout)alertDialog.findViewById(R.id.alertlayout);
		ViewGroup.LayoutParams alertParams = alayout.getLayoutParams();
		// Dialog body is half the screen width by halfScreenHeight, e.g. 720 by 640 becomes 360 by
		// 640.
		alertParams.width=activity.screenWidth/2;
		alertParams.height=activity.halfScreenHeight;
		Button okButton = (Button)alertDialog.findViewById(R.id.ok);
		// Replaced on every open; listeners read it when clicked, so they act on the most recently
		// opened dialog's preview.
		activity.previewText = (TextView)alertDialog.findViewById(R.id.text);
		// Defaults apply when nothing has been saved yet: the text Wall Dual Frames, size 18 and
		// blue. TextOkListener writes the text key and SizeSeekBarListener writes the size key.
		activity.textValue = activity.prefs.getString("text", "Wall Dual Frames");
		// textSize comes from the size key, while the size dialog and its OK work on sizeProgress,
		// a separate field that is not loaded here.
		activity.textSize = activity.prefs.getInt("size", 18);
		activity.textColor = activity.prefs.getInt("color", Color.BLUE);
		activity.previewText.setText(activity.textValue);
		activity.previewText.setTextSize(activity.textSize);
		// Looked up in this dialog's own layout, so rows added below do not pile up across opens.
		activity.optionsLayout = (LinearLayout)alertDialog.findViewById(R.id.linearLayout1);
		ViewGroup.LayoutParams optionsLayoutParams = activity.optionsLayout.getLayoutParams();
		optionsLayoutParams.width = activity.screenWidth;
		// Options area is screen width by a quarter of halfScreenHeight, e.g. 640 / 4 = 160.
		optionsLayoutParams.height = activity.halfScreenHeight/4;
		LinearLayout optionsLayout1 = new LinearLayout(activity);
		optionsLayout1.setOrientation(LinearLayout.HORIZONTAL);
		// One horizontal row holds all four option boxes, screen width by a fifth of
		// halfScreenHeight, e.g. 720 by 128.
		optionsLayout1.setLayoutParams(new LayoutParams(
				activity.screenWidth,
				activity.halfScreenHeight/5));
		activity.textOptionBox = new LinearLayout(activity);
		// Each option box is a ninth of the screen width by a fifth of halfScreenHeight, e.g. 80
		// by 128 on 720 by 640. With 3 px margins, the four boxes take 4 x 86 = 344 px of the row.
		LayoutParams textSettingParams = new LayoutParams(
				activity.screenWidth/9,
				activity.halfScreenHeight/5);
		textSettingParams.setMargins(3, 3, 3, 3);
		activity.textOptionBox.setLayoutParams(textSettingParams);
		activity.textOptionBox.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout textOptionLayout = new RelativeLayout(activity);
		LayoutParams textOptionLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		textOptionLayoutParams.setMargins(2, 2, 2, 2);
		textOptionLayout.setLayoutParams(textOptionLayoutParams);
		activity.textButton = new ImageView(activity);
		RelativeLayout.LayoutParams tbt = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tbt.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		activity.textButton.setLayoutParams(tbt);
		activity.textButton.setImageResource(R.drawable.textxml);
		// The text button opens the name prompt built by EditTextListener.
		activity.textButton.setOnClickListener(new EditTextListener(this));
		activity.textOptionBox.addView(activity.textButton);
		// The size box is made like the text box, with the same size and margins.
		activity.sizeOptionBox = new LinearLayout(activity);
		LayoutParams sizeSettingParams = new LayoutParams(
				activity.screenWidth/9,
				activity.halfScreenHeight/5);
		sizeSettingParams.setMargins(3, 3, 3, 3);
		activity.sizeOptionBox.setLayoutParams(sizeSettingParams);
		activity.sizeOptionBox.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout sizeOptionLayout = new RelativeLayout(activity);
		LayoutParams sizeOptionLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		sizeOptionLayoutParams.setMargins(2, 2, 2, 2);
		sizeOptionLayout.setLayoutParams(sizeOptionLayoutParams);
		sizeOptionLayout.setPadding(2, 2, 2, 2);
		activity.sizeButton = new ImageView(activity);
		RelativeLayout.LayoutParams sbt = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		sbt.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		activity.sizeButton.setLayoutParams(sbt);
		activity.sizeButton.setImageResource(R.drawable.textsizexml);
		// TextSizeDialogListener keeps this listener as its parent, so its own listeners reach the
		// activity through parent.parent.
		activity.sizeButton.setOnClickListener(new TextSizeDialogListener(this));
		activity.sizeOptionBox.addView(activity.sizeButton);
		// The color box is made like the text box, with the same size and margins.
		activity.colorOptionBox = new LinearLayout(activity);
		LayoutParams colorSettingParams = new LayoutParams(
				activity.screenWidth/9,
				activity.halfScreenHeight/5);
		colorSettingParams.setMargins(3, 3, 3, 3);
		activity.colorOptionBox.setLayoutParams(colorSettingParams);
		activity.colorOptionBox.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout colorOptionLayout = new RelativeLayout(activity);
		LayoutParams colorOptionLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		colorOptionLayoutParams.setMargins(2, 2, 2, 2);
		colorOptionLayout.setLayoutParams(colorOptionLayoutParams);
		colorOptionLayout.setPadding(2, 2, 2, 2);
		activity.colorButton = new ImageView(activity);
		RelativeLayout.LayoutParams cbt = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		cbt.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		activity.colorButton.setLayoutParams(cbt);
		activity.colorButton.setImageResource(R.drawable.txtclrxml);
		// The color button opens the text color picker.
		activity.colorButton.setOnClickListener(new ResetClickListener(this));
		activity.colorOptionBox.addView(activity.colorButton);
		// The style box is made like the text box, with the same size and margins.
		activity.styleOptionBox = new LinearLayout(activity);
		LayoutParams styleSettingParams = new LayoutParams(
				activity.screenWidth/9,
				activity.halfScreenHeight/5);        	        	
		styleSettingParams.setMargins(3, 3, 3, 3);
		activity.styleOptionBox.setLayoutParams(styleSettingParams);
		activity.styleOptionBox.setOrientation(LinearLayout.HORIZONTAL);        	
		RelativeLayout styleOptionLayout = new RelativeLayout(activity);
		LayoutParams styleOptionLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		styleOptionLayoutParams.setMargins(2, 2, 2, 2);
		styleOptionLayout.setLayoutParams(styleOptionLayoutParams);
		styleOptionLayout.setPadding(2, 2, 2, 2);        	
		activity.styleButton = new ImageView(activity);
		RelativeLayout.LayoutParams stbt = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		stbt.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		activity.styleButton.setLayoutParams(stbt);
		activity.styleButton.setImageResource(R.drawable.txtstylexml);
		// The style button shows the font list.
		activity.styleButton.setOnClickListener(new ShowAboutListener(this));
		activity.styleOptionBox.addView(activity.styleButton);
		// The boxes are added left to right in the order text, size, color, style.
		optionsLayout1.addView(activity.textOptionBox);
		optionsLayout1.addView(activity.sizeOptionBox);
		optionsLayout1.addView(activity.colorOptionBox);
		optionsLayout1.addView(activity.styleOptionBox);
		activity.optionsLayout.addView(optionsLayout1);
		// OK copies the preview onto the overlay and cancels the dialog.
		okButton.setOnClickListener(new CopyTextListener(this, alertDialog));        	
		alertDialog.show();
	}
}
