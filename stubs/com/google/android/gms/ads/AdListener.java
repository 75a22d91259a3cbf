// Stand-in for the ad SDK's ad listener (no ad SDK here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adLoadError) {
    }

    public void onAdClicked() {
    }
}
