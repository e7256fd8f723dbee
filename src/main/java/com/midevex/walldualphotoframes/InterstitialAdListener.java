/*
 * When the interstitial ad closes, loads the next ad, then sets MainActivity's content back to
 * activity_main and runs its initViews again.
 */
package com.midevex.walldualphotoframes;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener
{
    final MainActivity activity;

    InterstitialAdListener( MainActivity mainActivity )
    {
        super();
        activity = mainActivity;
    }

    public final void onAdClosed()
    {
        activity.loadInterstitialAd();
        activity.setContentView(R.layout.activity_main);
        activity.initViews();
    }
}
