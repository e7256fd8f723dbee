/*
 * Click handler that opens the URL of the first promo app entry (index 0) with an ACTION_VIEW
 * intent.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ExitAppClickListener1 implements View.OnClickListener {
    final MainActivity activity;

    ExitAppClickListener1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The click does nothing while the shared list is null or empty.
        if ((MainActivity.apps != null) && (MainActivity.apps.size() > 0)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.apps.get(0).getAppUrl()));
            activity.startActivity(intent);
        }
    }
}
