// Stand-in for the ad SDK's native ad: no ad is fetched; a non-empty unit id loads one whose
// headline names it, an empty one fails. Callbacks arrive later on the main looper.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class NativeAd {
    private String headline;

    private NativeAd(String headline) {
        this.headline = headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static void load(Context context, String unitId, AdRequest request, OnNativeAdLoadedListener callback, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                callback.onNativeAdLoaded(new NativeAd("Ad " + unitId));
                listener.onAdLoaded();
            }
        });
    }

    public String getHeadline() {
        return headline;
    }

    /** Destroys the ad: its content is gone. */
    public void destroy() {
        headline = null;
    }
}
