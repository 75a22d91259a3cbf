// Stand-in for the ad SDK's full-screen ad load callback (no ad SDK here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError adLoadError) {
    }

    public void onAdLoaded(InterstitialAd ad) {
    }
}
