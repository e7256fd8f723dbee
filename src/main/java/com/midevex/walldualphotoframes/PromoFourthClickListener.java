/*
 * Click handler for the fourth promo slot: it opens the URL of entry 7 through the loader's
 * activity.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PromoFourthClickListener implements View.OnClickListener {
	final AppListLoader task;
	
	PromoFourthClickListener(AppListLoader task) {
		this.task = task;
	}
	
	@Override
    public final void onClick(View view) {
        // It needs at least eight entries; otherwise the click is ignored.
        if ((MainActivity.apps != null) && (MainActivity.apps.size() > 7)){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.apps.get(7).getAppUrl()));
            task.activity.startActivity(intent);
        }
    }	
}
