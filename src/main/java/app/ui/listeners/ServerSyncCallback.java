/*
 * Dispatcher result listener with two roles set by mode. Mode 0 schedules DelayedStepTask for 2000
 * ms later and calls fetch on the owning task right away. Any other mode encrypts the activity's
 * serverData and configData with key 1, writes them to a named SharedPreferences file, and then
 * starts a ServerLoader.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Handler;

import app.ads.RemoteConfig;
import app.util.StringCipher;
import de.dreamvpn.app.activity.ServersListActivityPro;

public final class ServerSyncCallback implements net.Dispatcher.ResultListener {
    public final int mode;
    public final ServersListActivityPro.ServerListTask owner;

    public ServerSyncCallback(ServersListActivityPro.ServerListTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResult(net.Result result) {
        if (this.mode == 0) {
            ServersListActivityPro.ServerListTask serverListTask = this.owner;
            new Handler().postDelayed(new DelayedStepTask(serverListTask), 2000L);
            serverListTask.fetch();
        } else {
            ServersListActivityPro.ServerListTask serverListTask2 = this.owner;
            try {
                // Mode 0 is MODE_PRIVATE, and apply writes asynchronously. The loader below starts
                // whether or not encryption succeeded.
                SharedPreferences.Editor edit = serverListTask2.activity.getSharedPreferences("YXBwX3ZhbHVlcw==", 0).edit();
                edit.putString("YXBwX2RldGFpbHM=", String.valueOf(StringCipher.encrypt(RemoteConfig.connectedActivity.getKey(1), serverListTask2.activity.serverData)));
                edit.putString("ZmlsZV9kZXRhaWxz", String.valueOf(StringCipher.encrypt(RemoteConfig.connectedActivity.getKey(1), serverListTask2.activity.configData)));
                edit.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            serverListTask2.activity.new ServerLoader().load();
        }
    }
}
