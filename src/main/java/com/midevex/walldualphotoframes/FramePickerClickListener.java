package com.midevex.walldualphotoframes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Opens a camera or gallery chooser that fills the first image slot.
 */
final class FramePickerClickListener implements View.OnClickListener {
	
    final FrameActivity owner;
    
    FramePickerClickListener(FrameActivity owner) {
    	
        this.owner = owner;        
    }

    @Override
    public final void onClick(View v) {

        // The overlay is hidden before the chooser opens.
        this.owner.overlayView.setVisibility(View.INVISIBLE);
        
        // Static, so it tells the result handler which slot the returned image belongs to; it must
        // be set before either intent starts.
        FrameActivity.selectedSlot = 1;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);

        LinearLayout linearLayout = new LinearLayout(this.owner);

        // The chooser is full width and two thirds of the screen height, e.g. 1280 px tall gives
        // 854 px.
        linearLayout.setLayoutParams(
                new LinearLayout.LayoutParams(this.owner.screenWidth, this.owner.screenHeight-(this.owner.screenHeight/3)));

        // horizontal LinearLayout
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // the button to initiate Android Camera intent
        Button buttonCamera = new Button(this.owner);

        buttonCamera.setBackgroundResource(R.drawable.camera);

        // add that button to LinearLayout
        linearLayout.addView(buttonCamera);

        // button OnClickListener
        buttonCamera.setOnClickListener( new CameraCaptureClickListener(this) ); 

        // the button to initiate Android Photo gallery
        Button buttonGallery = new Button(this.owner);

        buttonGallery.setBackgroundResource(R.drawable.gallery);

        // add that button to LinearLayout
        linearLayout.addView(buttonGallery);
                                            
        // and attach that LinearLayout to AlertDialog        
        builder.setView(linearLayout);

        // button OnClickListener
        buttonGallery.setOnClickListener( new GalleryPickClickListener( this ) ); 

        // create AlertDialog
        this.owner.pickerDialog = builder.create();

        // The dialog is stored on the owner so the camera listener can dismiss it after launching.
        this.owner.pickerDialog.show();

    }
}
