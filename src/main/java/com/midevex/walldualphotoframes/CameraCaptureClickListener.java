/*
 * Launches the system camera so the photo is written to the FrameActivity's imageFile, reached
 * through the frame picker listener that owns this one, and then closes the picker dialog.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

final class CameraCaptureClickListener implements View.OnClickListener {

    final FramePickerClickListener owner;

    CameraCaptureClickListener(FramePickerClickListener owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
    	
        try {
        	
        	// Store the file Uri.
            this.owner.owner.imageUri = Uri.fromFile(this.owner.owner.imageFile);
                        
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.owner.owner.imageUri);
            
            cameraIntent.putExtra("return-data", true);

            // Request code 1888 tells this capture apart from the gallery pick, which uses request
            // code 0.
            this.owner.owner.startActivityForResult( cameraIntent, 1888);
            
            // The dialog closes only after the launch call returns; if any step throws, the
            // exception is swallowed and the dialog stays open.
            this.owner.owner.pickerDialog.dismiss();
            
        }
        catch (Exception ex)
        {
           
        }

    }
}
