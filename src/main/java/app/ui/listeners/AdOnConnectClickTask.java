/*
 * Shared Runnable that shows the preloaded connect-click interstitial held by
 * RemoteConfig.callback on that manager's activity. It does nothing unless
 * "admob_on_connect_click" is on and the splash interstitial id is non-empty, and skips while the
 * ad is missing or loading.
 */
package app.ui.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import app.ads.AdManager;
import app.ads.RemoteConfig;

public final class AdOnConnectClickTask implements Runnable {
    public static final AdOnConnectClickTask instance = new AdOnConnectClickTask();

    @Override
    public final void run() {
        AdManager callback = RemoteConfig.callback;
        // Throws NullPointerException when no callback manager has been set.
        Objects.requireNonNull(callback);
        boolean admobOnConnectClick = RemoteConfig.store.prefs.getBoolean("admob_on_connect_click", false);
        if (admobOnConnectClick && !RemoteConfig.getSplashInterstitialId(false).isEmpty()) {
            InterstitialAd connectAd = callback.connectAd;
            if (connectAd == null || AdManager.isLoadingConnectAd) {
                return;
            }
            connectAd.show(callback.activity);
        }
    }
}
