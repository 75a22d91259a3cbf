package app.ads;

import android.app.ProgressDialog;

import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.myUtils.sqlite;

import java.util.Objects;

import app.util.AfterAdAction;

public class SpeedupAdCallback extends q4.b_2 {
    public final AdManager manager;

    public SpeedupAdCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void a(i4.k_2 adLoadError) {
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
    public void b(Object obj) {
        q4.a_2 loadedAd = (q4.a_2) obj;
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
                callback.speedupAd.d(callback.activity);
            }
        }
        this.manager.showAd(loadedAd, 3);
    }
}
