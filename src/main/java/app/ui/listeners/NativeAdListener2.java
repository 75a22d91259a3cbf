package app.ui.listeners;

import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.myUtils.sqlite;

import java.util.Objects;

import app.ads.AdLimits;
import app.ads.RemoteConfig;

public class NativeAdListener2 extends i4.b_2 {
    public final MainActivity activity;

    public NativeAdListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // i4.b_2
    public void e() {
        this.activity.nativeAdShimmer.stopShimmer();
        this.activity.nativeAdShimmer.setVisibility(8);
    }

    @Override // i4.b_2
    public void c(i4.k_2 adLoadError) {
        this.activity.nativeAdShimmer.stopShimmer();
        this.activity.nativeAdShimmer.setVisibility(8);
        Objects.requireNonNull(adLoadError);
        sqlite store = RemoteConfig.store;
        MainActivity.nativeAd = null;
    }

    @Override // i4.b_2
    public void t() {
        int currentDayOfMonth = RemoteConfig.getCurrentDayOfMonth();
        if (RemoteConfig.store.prefs.getInt("current_day_ad_native", 0) != currentDayOfMonth) {
            RemoteConfig.store.putInt("native_clicks", 0);
        }
        sqlite store = RemoteConfig.store;
        store.putInt("native_clicks", store.prefs.getInt("native_clicks", 0) + 1);
        RemoteConfig.store.putInt("current_day_ad_native", currentDayOfMonth);
        RemoteConfig.store.prefs.getInt("native_clicks", 0);
        sqlite store_2 = RemoteConfig.store;
        if (AdLimits.isAdLimitReached(1)) {
            MainActivity.nativeAd.a();
            MainActivity.nativeAd = null;
            this.activity.nativeAdContainer.setVisibility(8);
        }
    }
}
