/*
 * Load callback for the speedup interstitial; both outcomes clear isLoadingSpeedupAd and dismiss
 * MainActivity's progress dialog if one exists. On failure it drops the ad and runs AfterAdAction
 * at once, so the next step goes ahead without an ad. On success it stores the ad, shows it on
 * RemoteConfig.callback's activity when the after-exit flag and disconnect id allow, and attaches
 * showAd kind 3, whose dismissal runs AfterAdAction.
 */
package app.ads;

import android.app.ProgressDialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import de.dreamvpn.app.activity.MainActivity;

import java.util.Objects;

import app.util.AfterAdAction;

public class SpeedupAdCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public SpeedupAdCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        AdManager.isLoadingSpeedupAd = false;
        this.manager.speedupAd = null;
        ProgressDialog progressDialog = MainActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AfterAdAction.run();
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        this.manager.speedupAd = loadedAd;
        AdManager.isLoadingSpeedupAd = false;
        ProgressDialog progressDialog = MainActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AdManager callback = RemoteConfig.callback;
        Objects.requireNonNull(callback);
        if (RemoteConfig.isAdAfterExit() && !RemoteConfig.getDisconnectInterstitialId(true).isEmpty()) {
            // speedupAd is read from RemoteConfig.callback, not this.manager, so the show depends
            // on that manager holding an ad.
            if (callback.speedupAd != null && !AdManager.isLoadingSpeedupAd) {
                callback.speedupAd.show(callback.activity);
            }
        }
        this.manager.showAd(loadedAd, 3);
    }
}
