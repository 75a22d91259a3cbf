/*
 * Receives server-refresh results for a ServerListTask. The data callback decrypts the payload
 * with key 1 of RemoteConfig.connectedActivity, Base64-decodes it and stores the text in the
 * activity's serverData, while the success callback only shows a toast.
 */
package app.ui.listeners;

import android.util.Base64;
import android.widget.Toast;

import app.ads.RemoteConfig;
import app.util.StringCipher;
import de.dreamvpn.app.activity.ServersListActivityPro;

public final class ServerRefreshResultHandler implements net.Callbacks.DataListener, net.Callbacks.SuccessListener {
    public final ServersListActivityPro.ServerListTask owner;

    public ServerRefreshResultHandler(ServersListActivityPro.ServerListTask owner, int mode) {
        this.owner = owner;
    }

    @Override 
    public void onDataReceived(Object data) {
        ServersListActivityPro.ServerListTask serverListTask = this.owner;
        String str = (String) data;
        try {
            ServersListActivityPro activity = serverListTask.activity;
            String decrypted = StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(1), str);
            // Flag 0 is Base64.DEFAULT. A failure in decryption or decoding is printed and leaves
            // serverData unchanged.
            activity.serverData = new String(Base64.decode(decrypted, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(net.SuccessResult successResult) {
        Toast.makeText(owner.activity, "Refresh Servers Success!", Toast.LENGTH_SHORT).show();
    }
}
