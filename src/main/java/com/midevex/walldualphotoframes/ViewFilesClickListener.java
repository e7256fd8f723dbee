/*
 * Click handler that opens GalleryActivity, creating the intent with the application context and
 * starting it through the activity.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.view.View;

final class ViewFilesClickListener implements View.OnClickListener {
    final MainActivity activity;

    ViewFilesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), GalleryActivity.class);
        activity.startActivity(intent);
    }
}
