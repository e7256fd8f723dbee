package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the picker on the external image store, where the user's photos are; the result comes
 * back with request code 0.
 */
final class GalleryPickClickListener implements View.OnClickListener {

    final FramePickerClickListener owner;

    GalleryPickClickListener(FramePickerClickListener owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
    
        // The chooser dialog is not dismissed here.
        owner.owner.startActivityForResult(

                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        
        , 0);
        
    }

}
