/*
 * Saves the composed picture once both images are picked. It moves the overlay text into the
 * capture layout, takes that layout's drawing cache as a bitmap, writes it as a JPEG into saveDir
 * and passes the file to FrameActivity.scanFile. The text is then returned to its usual parent
 * with the stored layout params. On success it shows a save dialog with gallery links, or opens
 * GalleryActivity directly when the two-minute window in FrameState has not passed.
 */
package com.midevex.walldualphotoframes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

final class SaveImageListener implements OnClickListener {
	final FrameActivity activity;
	/**
	 * Layout params the overlay text gets back when it returns to overlayParent after the capture.
	 */
	private final RelativeLayout.LayoutParams params;

	SaveImageListener(
			FrameActivity frameActivity,
			RelativeLayout.LayoutParams prms) {
		activity = frameActivity;
		params = prms;
	}

	public final void onClick(View v) {
		activity.progressBar.setVisibility(View.INVISIBLE);
		// Only the pair firstPick 1 and secondPick 2 goes ahead; any other pair just gets the
		// select images toast.
		if(activity.firstPick==1&&activity.secondPick==2){
			// A view can have only one parent, so the text is removed from overlayParent before
			// being added to captureLayout, where it becomes part of the captured image.
			activity.overlayParent.removeView(activity.overlayText);
			activity.captureLayout.addView(activity.overlayText);
			activity.captureLayout.setDrawingCacheEnabled(true);
			Bitmap overlayBitmap = activity.captureLayout.getDrawingCache();
			// Name is the current millis followed by dual.jpg, e.g. 12345dual.jpg, so two saves
			// share a name only within the same millisecond.
			activity.savedFile =new File(activity.saveDir.getAbsolutePath(),String.valueOf(System.currentTimeMillis())+"dual.jpg");
			if (!activity.savedFile.exists()) {
				try {
					// A failure here is only logged; whether the save counts as done is decided by
					// the write below.
					activity.savedFile.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			boolean saved = false;
			try {						
				FileOutputStream out = new FileOutputStream(activity.savedFile);
				// compress returns false when encoding fails, which leaves saved false without an
				// exception; 100 is the highest JPEG quality.
				saved = overlayBitmap.compress(CompressFormat.JPEG, 100, out);
				out.close();
				FrameActivity.scanFile(activity,activity.savedFile);
			} catch (IOException e1) {
				e1.printStackTrace();
				saved = false;
			}

			if (saved) {
				FrameActivity.scanFile(activity,activity.savedFile);
			}
			// The text goes back to overlayParent with the stored params before the failure
			// return, so the screen is restored whether or not the file was written.
			activity.captureLayout.removeView(activity.overlayText);			
			activity.overlayText.setLayoutParams(params);
			activity.overlayParent.addView(activity.overlayText);
			if (!saved) {
				Toast.makeText(activity.getApplicationContext(), "image not saved", 1000).show();
				return;
			}
			final Dialog imageSaveDialog = new Dialog(activity);
			imageSaveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			imageSaveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
			imageSaveDialog.setContentView(R.layout.customsavedialog);     		
			RelativeLayout sdlayout = (RelativeLayout)imageSaveDialog.findViewById(R.id.mainlayout);
			ViewGroup.LayoutParams saveDialogParams = sdlayout.getLayoutParams();
			// Three quarters of the screen width, e.g. 720 - 180 = 540, by half of
			// halfScreenHeight, e.g. 640 - 320 = 320.
			saveDialogParams.width = activity.screenWidth - activity.screenWidth/4 ;	
			saveDialogParams.height = activity.halfScreenHeight - activity.halfScreenHeight/2 ;
			TextView t1 = (TextView)imageSaveDialog.findViewById(R.id.textView1);
			t1.setText("Image Saved Successfully !");        	
			TextView t2 = (TextView)imageSaveDialog.findViewById(R.id.textView2);
			// t2 takes the first app name only when MainActivity.frames is non-null and non-empty;
			// otherwise it keeps the text from the layout.
			if(MainActivity.frames!=null){
				if(MainActivity.frames.size()>0){        			
					t2.setText(""+MainActivity.frames.get(0).getAppName());        			
				}
			}
			t2.startAnimation(activity.blinkAnimation);
			t2.setOnClickListener(new OpenGalleryListener(this, imageSaveDialog));
			RelativeLayout below = (RelativeLayout)imageSaveDialog.findViewById(R.id.below);
			ViewGroup.LayoutParams belowParams = below.getLayoutParams();
			belowParams.width = activity.screenWidth - activity.screenWidth/4 ;	
			// The lower strip is half the dialog's height, e.g. 320 / 2 = 160.
			belowParams.height = (activity.halfScreenHeight - activity.halfScreenHeight/2)/2 ;
			ImageView altImage = (ImageView) imageSaveDialog.findViewById(R.id.imageView1);        
			ImageView plainImage = (ImageView) imageSaveDialog.findViewById(R.id.imageView2);        
			altImage.setOnClickListener(new OpenGalleryAltListener(this, imageSaveDialog));
			plainImage.setOnClickListener(new OpenGalleryPlainListener(this, imageSaveDialog));

			// The dialog shows at most once every two minutes, except on the second save; otherwise go straight to the gallery
			if(FrameState.lastSaveTime<(new Date().getTime())-120000||FrameState.saveCount==1){
				imageSaveDialog.show();
				// Only this branch updates lastSaveTime and saveCount, so direct gallery launches
				// do not restart the two-minute window.
				FrameState.lastSaveTime = new Date().getTime();
				FrameState.saveCount++;
			}
			else{        			
				FrameActivity.galleryMode = 0;
				Intent intent = new Intent(activity,GalleryActivity.class);
				activity.startActivity(intent);
			}
		}
		else{
			// Nothing is captured and the text stays where it is.
			Toast.makeText(activity.getApplicationContext(), "select images", 1000).show();
		}			
	}
}
