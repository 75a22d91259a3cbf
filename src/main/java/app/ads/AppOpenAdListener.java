/*
 * Full-screen callback for app-open ads held by an AppOpenManager. It counts clicks per day into
 * the "adopen_clicks" counter that AdLimits uses for kinds other than 1 and 2. It sets
 * AppOpenManager.isShowingAd while the ad is on screen, and after dismissal drops the used ad and
 * asks the manager to fetch another.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import de.dreamvpn.app.myUtils.AppOpenManager;
import de.dreamvpn.app.myUtils.sqlite;

public class AppOpenAdListener extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdClicked() {
        // The counter is zeroed when the stored day is not today, then incremented, then today's
        // day is stored.
        int currentDayOfMonth = RemoteConfig.getCurrentDayOfMonth();
        if (RemoteConfig.store.prefs.getInt("current_day_ad_adopen", 0) != currentDayOfMonth) {
            RemoteConfig.store.putInt("adopen_clicks", 0);
        }
        sqlite store = RemoteConfig.store;
        store.putInt("adopen_clicks", store.prefs.getInt("adopen_clicks", 0) + 1);
        RemoteConfig.store.putInt("current_day_ad_adopen", currentDayOfMonth);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Ad and showing flag are cleared before fetchAd runs.
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.appOpenManager.fetchAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
