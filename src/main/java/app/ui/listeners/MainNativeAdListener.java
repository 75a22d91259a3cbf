/*
 * Handles the main screen's native ad events. Both a load and a failure stop the pulsing
 * placeholder and hide it. A failure also clears MainActivity.nativeAd. Each click is counted in
 * the store with a daily reset. Once AdLimits reports limit 1 reached, the shared ad is destroyed
 * and its container hidden.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.myUtils.sqlite;

import java.util.Objects;

import app.ads.AdLimits;
import app.ads.RemoteConfig;

public class MainNativeAdListener extends AdListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.nativeAdShimmer.stopShimmer();
        // 8 is View.GONE.
        this.activity.nativeAdShimmer.setVisibility(8);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        this.activity.nativeAdShimmer.stopShimmer();
        this.activity.nativeAdShimmer.setVisibility(8);
        Objects.requireNonNull(adLoadError);
        // Clears the shared ad so later code sees that none is loaded.
        MainActivity.nativeAd = null;
    }

    @Override
    public void onAdClicked() {
        int currentDayOfMonth = RemoteConfig.getCurrentDayOfMonth();
        // Resets the count when the stored day differs from today. Example: stored 14, today 15,
        // so the count goes to 0 and then to 1 below.
        if (RemoteConfig.store.prefs.getInt("current_day_ad_native", 0) != currentDayOfMonth) {
            RemoteConfig.store.putInt("native_clicks", 0);
        }
        sqlite store = RemoteConfig.store;
        store.putInt("native_clicks", store.prefs.getInt("native_clicks", 0) + 1);
        // The day is saved after counting, so the next click on the same day keeps adding to the
        // count.
        RemoteConfig.store.putInt("current_day_ad_native", currentDayOfMonth);
        if (AdLimits.isAdLimitReached(1)) {
            MainActivity.nativeAd.destroy();
            MainActivity.nativeAd = null;
            this.activity.nativeAdContainer.setVisibility(8);
        }
    }
}
