/*
 * Click listener on MainActivity whose mode, fixed at construction, selects one of three actions.
 * The retry path resets the error UI and then picks a recovery route: a backup server from
 * ServerSettings, the server list after repeated failures, or another attempt through the
 * activity's connection manager.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.ads.RemoteConfig;
import app.util.StringCipher;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.activity.ServersListActivityPro;
import de.dreamvpn.app.myUtils.sqlite;
import app.servers.ServerSettings;
import app.vpn.ServerConnector;

/**
 * Mode 0 retries after an error, 1 opens the connected screen, and any other value requests the
 * review flow with ReviewFlowCallback.
 */
public final class MainActionClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MainActivity activity = this.activity;
                activity.errorText.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);
                activity.reconnectButton.setText("RECONNECT");
                activity.pendingReconnect = false;
                // Recovery runs only when the activity reports that it is not connected; otherwise
                // only the error UI reset above applies.
                if (!activity.isConnected()) {
                    try {
                        activity.disconnect();
                        // The trimmed server name keys a per-server retry counter in the sqlite
                        // store, raised by one on each retry.
                        String trim = activity.serverName.getText().toString().trim();
                        sqlite store = RemoteConfig.store;
                        store.putInt(trim, store.getInt(trim) + 1);
                        // A non-empty backup server takes priority over the counter. Its host,
                        // username and password are each decrypted with key 2 from
                        // RemoteConfig.connectedActivity and passed to connect, with the fixed
                        // string USA as the third argument.
                        if (!ServerSettings.getBackupServer().isEmpty()) {
                            ServerConnector.connect(activity,
                                    String.valueOf(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(2), ServerSettings.getBackupServer())),
                                    "USA",
                                    String.valueOf(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(2), ServerSettings.getBackupUsername())),
                                    String.valueOf(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(2), ServerSettings.getBackupPassword())));
                            Toast.makeText(activity, "Connecting to backup Server...", Toast.LENGTH_LONG).show();
                        } else if (RemoteConfig.store.prefs.getInt(trim, 0) > 2) {
                            RemoteConfig.store.putInt(trim, 0);
                            activity.startActivity(new Intent(activity, ServersListActivityPro.class));
                            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                            Toast.makeText(activity, "Please Select Another Server", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, "Connecting to another Server....", Toast.LENGTH_LONG).show();
                            activity.connectionManager.connect();
                            // ViewResetRunnable with mode 2 runs 200 ms after the connect call.
                            new Handler().postDelayed(new ViewResetRunnable(activity, 2), 200L);
                        }
                    } catch (Exception e) {
                        // Any exception in the recovery path, including decryption or connecting,
                        // is printed and swallowed, and the error UI stays hidden.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                Activity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, ConnectedTunActivity.class));
                break;
            }
            default:{
                MainActivity activity4 = this.activity;
                // The review request completes asynchronously, and ReviewFlowCallback receives the
                // finished task.
                activity4.flowManager.requestReviewFlow().addOnCompleteListener(new callbacks.ReviewFlowCallback(activity4));
                break;
            }

        }
    }
}
