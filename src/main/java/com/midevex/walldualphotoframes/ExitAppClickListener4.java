/*
 * On click, opens the URL of the fourth entry in MainActivity.apps with an ACTION_VIEW intent.
 */
package com.midevex.walldualphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ExitAppClickListener4 implements View.OnClickListener {
	final MainActivity activity;

	ExitAppClickListener4(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}

	@Override
	public final void onClick(View view) {
		// When the list is null or holds fewer than four entries, the click does nothing.
		if (MainActivity.apps != null && MainActivity.apps.size() >= 4)
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(MainActivity.apps.get(3)
							.getAppUrl())));
	}
}
