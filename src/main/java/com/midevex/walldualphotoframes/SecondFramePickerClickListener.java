package com.midevex.walldualphotoframes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

// Pick the second image by camera capture or gallery selection.
final class SecondFramePickerClickListener implements View.OnClickListener {
	
    final FrameActivity owner;
    
    SecondFramePickerClickListener(FrameActivity owner) {
    	
        this.owner = owner;        
    }

    @Override
    public final void onClick(View v) {

        // Same as the first chooser, but it fills slot 2.
        owner.overlayView.setVisibility(View.INVISIBLE);
        
        // Both choosers share one static slot field, so the last one opened decides which slot the
        // result fills.
        FrameActivity.selectedSlot = 2;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
        
        LinearLayout linearLayout2 = new LinearLayout(this.owner);

        // Two thirds of the screen height, as in the first chooser.
        linearLayout2.setLayoutParams(
                new LinearLayout.LayoutParams(this.owner.screenWidth, this.owner.screenHeight-(this.owner.screenHeight/3)));

        // horizontal LinearLayout
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

        // the button to initiate Android Camera intent
        Button buttonCamera2 = new Button(this.owner);

        buttonCamera2.setBackgroundResource(R.drawable.camera);

        // add that button to LinearLayout
        linearLayout2.addView(buttonCamera2);

        // button OnClickListener
        buttonCamera2.setOnClickListener( new ImageCaptureClickListener(this) ); 

        // the button to initiate Android Photo gallery
        Button buttonGallery2 = new Button(this.owner);

        buttonGallery2.setBackgroundResource(R.drawable.gallery);

        // add that button to LinearLayout
        linearLayout2.addView(buttonGallery2);
                                            
        // and attach that LinearLayout to AlertDialog        
        builder.setView(linearLayout2);

        // button OnClickListener
        buttonGallery2.setOnClickListener( new PickImageClickListener( this ) ); 

        // create AlertDialog
        this.owner.pickerDialog = builder.create();

        // This replaces the owner's pickerDialog reference, so only the latest chooser can be
        // dismissed through it.
        this.owner.pickerDialog.show();

    }
}
