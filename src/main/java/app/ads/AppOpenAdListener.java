package app.ads;

import de.dreamvpn.app.myUtils.AppOpenManager;
import de.dreamvpn.app.myUtils.sqlite;

public class AppOpenAdListener extends i4.j_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override // i4.j_2
    public void a() {
        int currentDayOfMonth = RemoteConfig.getCurrentDayOfMonth();
        if (RemoteConfig.store.prefs.getInt("current_day_ad_adopen", 0) != currentDayOfMonth) {
            RemoteConfig.store.putInt("adopen_clicks", 0);
        }
        sqlite store = RemoteConfig.store;
        store.putInt("adopen_clicks", store.prefs.getInt("adopen_clicks", 0) + 1);
        RemoteConfig.store.putInt("current_day_ad_adopen", currentDayOfMonth);
        RemoteConfig.store.prefs.getInt("adopen_clicks", 0);
        sqlite store_2 = RemoteConfig.store;
    }

    @Override // i4.j_2
    public void b() {
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.appOpenManager.fetchAd();
    }

    @Override // i4.j_2
    public void d() {
        AppOpenManager.isShowingAd = true;
    }

    @Override // i4.j_2
    public void c(i4.a_2 adError) {
    }
}
