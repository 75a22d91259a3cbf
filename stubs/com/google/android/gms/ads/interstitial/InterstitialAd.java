// Stand-in for the ad SDK's full-screen (interstitial) ad: no ad is fetched or drawn.
// A load with a non-empty unit id succeeds, an empty one fails; showing reports shown, then
// dismissed. Every callback arrives later on the main looper, never inside the call.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final String unitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        if (unitId == null || unitId.isEmpty()) {
            main.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id")));
        } else {
            main.post(() -> loadCallback.onAdLoaded(new InterstitialAd(unitId)));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i("Ads", "shown " + unitId);
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
