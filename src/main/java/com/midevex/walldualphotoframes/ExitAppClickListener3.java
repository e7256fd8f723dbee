/*
 * Click handler that opens the URL of the third promo app entry (index 2) with an ACTION_VIEW
 * intent.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ExitAppClickListener3 implements View.OnClickListener {
    final MainActivity activity;

    ExitAppClickListener3(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // It needs at least three entries; with fewer, the click does nothing.
        if ((MainActivity.apps != null) && (MainActivity.apps.size() >= 3)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.apps.get(2).getAppUrl()));
            activity.startActivity(intent);
        }
    }
}
