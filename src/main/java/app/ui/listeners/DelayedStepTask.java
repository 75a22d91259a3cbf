package app.ui.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import de.dreamvpn.app.activity.ServersListActivityPro;

import app.ads.RemoteConfig;
import net.SuccessResult;

/** A delayed step: after an interstitial, the next load; after a server sync, saving and reloading the list. */
public final class DelayedStepTask implements Runnable {
    private final ServersListActivityPro.ServerListTask task;

    public DelayedStepTask(InterstitialAdLoadCallback loadCallback) {
        this.task = null;
    }

    public DelayedStepTask(ServersListActivityPro.ServerListTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task == null) {
            RemoteConfig.callback.loadInterstitialAd();
        } else {
            new ServerSyncCallback(task, 1).onResult(new SuccessResult());
        }
    }
}
