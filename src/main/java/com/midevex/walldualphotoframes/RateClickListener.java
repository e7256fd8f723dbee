package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own page in the store, where it can be rated.
 */
final class RateClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The running package name is used, so the link follows whatever id the app is installed
        // under.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
