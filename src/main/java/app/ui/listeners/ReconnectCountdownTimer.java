/*
 * Countdown shown while MainActivity waits to reconnect. Each tick marks the activity as
 * reconnecting, stops the timer once a connection is up, and shows the remaining seconds below 9.
 * When time runs out unconnected, it disconnects and counts a failure under the current server
 * name. Past two failures it connects to a decrypted backup server or opens the server list;
 * otherwise it retries through connectionManager.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.activity.ServersListActivityPro;
import de.dreamvpn.app.myUtils.sqlite;

import app.ads.RemoteConfig;
import app.servers.ServerSettings;
import app.util.StringCipher;
import app.vpn.ServerConnector;

public class ReconnectCountdownTimer extends CountDownTimer {
    public final MainActivity activity;

    @Override
    public void onFinish() {
        this.activity.reconnectLayout.setVisibility(8);
        this.activity.reconnectProgress.setVisibility(8);
        this.activity.connectButtonText.setText("RECONNECT");
        this.activity.isReconnecting = false;
        // A connection made in time leaves only the UI reset above.
        if (this.activity.isConnected()) {
            return;
        }
        try {
            this.activity.disconnect();
            String nullbtnText = this.activity.serverName.getText().toString().trim();
            sqlite store = RemoteConfig.store;
            // Failures are counted per server, using the trimmed server name text as the
            // preference key.
            store.putInt(nullbtnText, store.getInt(nullbtnText) + 1);
            // After the increment, the third failure (count 3) takes this branch; counts 1 and 2
            // retry through connectionManager below.
            if (RemoteConfig.store.prefs.getInt(nullbtnText, 0) > 2) {
                Toast makeText;
                // An empty backup server value means none is set, so the user is sent to choose
                // another server.
                if (!ServerSettings.getBackupServer().isEmpty()) {
                    // Server, username and password are each decrypted with key index 2, and the
                    // location label passed is "USA".
                    ServerConnector.connect(this.activity, String.valueOf(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(2), ServerSettings.getBackupServer())), "USA", String.valueOf(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(2), ServerSettings.getBackupUsername())), String.valueOf(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(2), ServerSettings.getBackupPassword())));
                    makeText = Toast.makeText(this.activity, "Connecting to backup Server...", 1);
                } else {
                    this.activity.startActivity(new Intent(this.activity, ServersListActivityPro.class));
                    this.activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                    makeText = Toast.makeText(this.activity, "Please Select Another Server", 1);
                }
                makeText.show();
                // The count restarts at 0, so the next three failures on this server are needed to
                // reach this branch again.
                RemoteConfig.store.putInt(nullbtnText, 0);
                RemoteConfig.applyCountryLimit(true);
                return;
            }
            Toast.makeText(this.activity, "Connecting to another Server....", 1).show();
            this.activity.connectionManager.connect();
            // Calls updateUi 200 ms later through ViewResetRunnable mode 2.
            new Handler().postDelayed(new ViewResetRunnable(this.activity, 2), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTick(long j) {
        // Remaining milliseconds become whole seconds rounded down; e.g. 8700 ms shows 8.
        long currentSecond = j / 1000;
        this.activity.isReconnecting = true;
        if (this.activity.isConnected()) {
            this.activity.isReconnecting = false;
            // A cancelled CountDownTimer does not call onFinish, so the reset and retry there are
            // skipped.
            cancel();
        } else if (currentSecond < 9) {
            this.activity.countdownText.setText(currentSecond + "  to Reconnect");
        }
    }

    public ReconnectCountdownTimer(MainActivity mainActivity, long j, long j2) {
        super(j, j2);
        this.activity = mainActivity;
    }
}
