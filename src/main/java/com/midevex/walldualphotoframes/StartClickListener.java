/*
 * Click handler that opens FramesGallery, building the intent from the application context and
 * starting it through the activity.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.view.View;

final class StartClickListener implements View.OnClickListener {
    final MainActivity activity;

    StartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), FramesGallery.class);
        activity.startActivity(intent);
    }
}
