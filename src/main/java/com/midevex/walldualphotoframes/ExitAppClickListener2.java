/*
 * Click handler that opens the URL of the second promo app entry (index 1) with an ACTION_VIEW
 * intent.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ExitAppClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    ExitAppClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // It needs at least two entries; with fewer, the click does nothing.
        if ((MainActivity.apps != null) && (MainActivity.apps.size() >= 2)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.apps.get(1).getAppUrl()));
            activity.startActivity(intent);
        }
    }
}
