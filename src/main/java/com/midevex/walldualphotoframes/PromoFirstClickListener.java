/*
 * Click handler for the first promo slot: it opens the URL of entry 4 through the loader's
 * activity.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PromoFirstClickListener implements View.OnClickListener {
	final AppListLoader task;
	
	PromoFirstClickListener(AppListLoader task) {
		this.task = task;
	}
	
	@Override
    public final void onClick(View view) {
        // It needs at least five entries; otherwise the click is ignored.
        if ((MainActivity.apps != null) && (MainActivity.apps.size() > 4)){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.apps.get(4).getAppUrl()));
            task.activity.startActivity(intent);
        }
    }
}
