/*
 * Click handler for the second promo slot: it opens the URL of entry 5 through the loader's
 * activity.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PromoSecondClickListener implements View.OnClickListener {
	final AppListLoader task;
	
	PromoSecondClickListener(AppListLoader task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(View view) {
	    // It needs at least six entries; otherwise the click is ignored.
	    if ((MainActivity.apps != null) && (MainActivity.apps.size() > 5)){
	        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.apps.get(5).getAppUrl()));
	        task.activity.startActivity(intent);
	    }
	}
}
