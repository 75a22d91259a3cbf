package app.ads;

import android.app.ProgressDialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.myUtils.sqlite;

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
        sqlite store = RemoteConfig.store;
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
        sqlite store = RemoteConfig.store;
        ProgressDialog progressDialog = MainActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AdManager callback = RemoteConfig.callback;
        Objects.requireNonNull(callback);
        if (RemoteConfig.isAdAfterExit() && !RemoteConfig.getDisconnectInterstitialId(true).isEmpty()) {
            String.valueOf(AdManager.isLoadingSpeedupAd);
            if (callback.speedupAd != null && !AdManager.isLoadingSpeedupAd) {
                callback.speedupAd.show(callback.activity);
            }
        }
        this.manager.showAd(loadedAd, 3);
    }
}
