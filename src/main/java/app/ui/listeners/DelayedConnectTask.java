/*
 * Runnable that only calls RemoteConfig.refreshConfig; the MainActivity passed in is neither kept
 * nor used.
 */
package app.ui.listeners;

import de.dreamvpn.app.activity.MainActivity;

import app.ads.RemoteConfig;

public class DelayedConnectTask implements Runnable {

    public DelayedConnectTask(MainActivity mainActivity) {
    }

    @Override
    public void run() {
        RemoteConfig.refreshConfig();
    }
}
