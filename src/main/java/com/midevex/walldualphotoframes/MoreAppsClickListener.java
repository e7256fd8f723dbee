/*
 * A button handler that leaves the app for the store through a view intent.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's search for the publisher's other apps.
 */
final class MoreAppsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreAppsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The market scheme is handled by the store app installed on the device.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Midevex"));
        activity.startActivity(intent);
    }
}
