/*
 * Click handler for the third promo slot: it opens the URL of entry 6 through the loader's
 * activity.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PromoThirdClickListener implements View.OnClickListener {
	final AppListLoader task;

	PromoThirdClickListener(AppListLoader task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(View view) {
	    // It needs at least seven entries; otherwise the click is ignored.
	    if ((MainActivity.apps != null) && (MainActivity.apps.size() > 6)){
	        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.apps.get(6).getAppUrl()));
	        task.activity.startActivity(intent);
	    }
	}
}
