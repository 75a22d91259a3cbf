package androidx.appcompat.widget;

import de.dreamvpn.app.activity.ServersListActivityPro;

import app.ads.RemoteConfig;
import app.ui.listeners.ServerSyncCallback;
import net.SuccessResult;

/** A delayed step: after an interstitial, the next load; after a server sync, saving and reloading the list. */
public final class h1_2 implements Runnable {
    private final ServersListActivityPro.ServerListTask task;

    public h1_2(q4.b_2 loadCallback) {
        this.task = null;
    }

    public h1_2(ServersListActivityPro.ServerListTask task) {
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
