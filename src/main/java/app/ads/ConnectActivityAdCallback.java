/*
 * Load callback for the connected-screen interstitial started by
 * AdManager.loadConnectedActivityAd. On success it stores the ad on the manager, shows it on the
 * manager's activity when the flag and reward interstitial id allow, and attaches showAd's
 * callbacks with kind 2. On either outcome it clears the loading flag and, when
 * ConnectedTunActivity is open and rewards are enabled, shows the speedup layout.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.ConnectedTunActivity;

public class ConnectActivityAdCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public ConnectActivityAdCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        AdManager.isLoadingActivityAd = false;
        Activity activity = ConnectedTunActivity.instance;
        if (activity != null && RemoteConfig.isAdRewardEnabled()) {
            // 0 is View.VISIBLE; the speedup option appears even though no ad loaded.
            activity.findViewById(R.id.speedup_ll).setVisibility(0);
        }
        this.manager.activityAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        this.manager.activityAd = loadedAd;
        AdManager.isLoadingActivityAd = false;
        if (RemoteConfig.store.prefs.getBoolean("admobset_connect_acitivity", false) && !RemoteConfig.getRewardInterstitialId(true).isEmpty()) {
            // The loading flag was cleared just above, so this test reduces to the ad being
            // present.
            if (this.manager.activityAd != null && !AdManager.isLoadingActivityAd) {
                this.manager.activityAd.show(this.manager.activity);
            }
        }
        Activity activity = ConnectedTunActivity.instance;
        if (activity != null && RemoteConfig.isAdRewardEnabled()) {
            activity.findViewById(R.id.speedup_ll).setVisibility(0);
        }
        this.manager.showAd(loadedAd, 2);
    }
}
