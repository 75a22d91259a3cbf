/*
 * Covers what the main screen does after a connection attempt fails. It starts a countdown, then
 * moves to another server, the server list or a backup server, and a user can stop it along the
 * way. failedAttempt is the shared setup. Each case then advances looper time with idle and reads
 * the countdown text, toasts, the stored Broken 1 counter and the started activities. That counter
 * decides whether the app tries another server or sends the user to the list.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ads.RemoteConfig;
import app.util.StringCipher;
import de.blinkt.openvpn.core.OpenVPNService;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.activity.ServersListActivityPro;

public class ReconnectTest extends AppTestBase {
    /** Starts with the server whose config is empty and lets its attempt fail. */
    private ActivityController<MainActivity> failedAttempt() throws Exception {
        saveServers(sampleServers(), 2);
        // The controller is returned, not just the activity, so a case can pause, stop and destroy
        // it later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.connect_button).performClick();
        idle(1000);
        assertEquals("NOPROCESS", OpenVPNService.I);
        assertEquals(View.VISIBLE, main.reconnectLayout.getVisibility());
        assertEquals(View.VISIBLE, main.errorLayout.getVisibility());
        return controller;
    }

    @Test
    public void failedAttemptCountsDownThenConnectsAnotherServer() throws Exception {
        MainActivity main = failedAttempt().get();
        // The countdown runs from 10 seconds. After 3 seconds it reads 7, and after 7 more (10 in
        // all) it fires.
        idle(3000);
        assertEquals("7  to Reconnect", main.countdownText.getText().toString());
        idle(7000);
        // The counter starts at 0, so one failure raises it to 1. That is below the limit, so the
        // app moves to Frankfurt 1 and is connected a second later.
        assertEquals(1, RemoteConfig.store.getInt("Broken 1"));
        assertEquals("Connecting to another Server....", ShadowToast.getTextOfLatestToast());
        assertEquals("Frankfurt 1", main.serverName.getText().toString());
        assertEquals(View.GONE, main.reconnectLayout.getVisibility());
        idle(1000);
        assertTrue(main.isConnected());
    }

    @Test
    public void pastTwoRetriesOpensTheServerList() throws Exception {
        MainActivity main = failedAttempt().get();
        // With the counter preset to 2, this failure goes past two retries. The counter is reset
        // to 0, and the server list opens instead of another server.
        RemoteConfig.store.putInt("Broken 1", 2);
        idle(10000);
        assertEquals("Please Select Another Server", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RemoteConfig.store.getInt("Broken 1"));
        assertEquals(ServersListActivityPro.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retryButtonUsesTheBackupServerWhenTheConfigHasOne() throws Exception {
        // The backup entries are stored encrypted with key(2). With them present, the retry button
        // tries the backup server right away, hides the error layout and records USA as the
        // connected country.
        RemoteConfig.store.putString("backup_server", StringCipher.encrypt(key(2), "client\nremote backup.example.net 1194\n"));
        RemoteConfig.store.putString("backup_username", StringCipher.encrypt(key(2), "backup"));
        RemoteConfig.store.putString("backup_password", StringCipher.encrypt(key(2), "secret"));
        MainActivity main = failedAttempt().get();
        main.reconnectButton.performClick();
        assertEquals("Connecting to backup Server...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.errorLayout.getVisibility());
        assertEquals("USA", RemoteConfig.store.prefs.getString("connected_country", ""));
        idle(1000);
        assertTrue(main.isConnected());
    }

    @Test
    public void restartDuringTheCountdownStartsMainAgainWithoutIt() throws Exception {
        ActivityController<MainActivity> controller = failedAttempt();
        MainActivity main = controller.get();
        // Restart finishes this activity and starts a new MainActivity. Waiting 11 seconds, past
        // the 10 second mark, after the old one is destroyed shows its countdown never fires: no
        // toast, no counter change, and the new screen still reads Disconnected.
        main.findViewById(R.id.btn_restart).performClick();
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MainActivity restarted = startMain();
        controller.pause().stop().destroy();
        idle(11000);
        assertEquals(0, RemoteConfig.store.getInt("Broken 1"));
        assertNull(ShadowToast.getLatestToast());
        assertEquals("NOPROCESS", OpenVPNService.I);
        assertEquals("Disconnected", restarted.statusText.getText().toString());
    }

    @Test
    public void cancelDisconnectsAndStopsTheCountdown() throws Exception {
        MainActivity main = failedAttempt().get();
        // Cancelling 2 seconds in, then waiting past the 10 second mark, shows the countdown never
        // fires. There is no toast, and the counter stays 0.
        idle(2000);
        main.findViewById(R.id.btn_cancel_reconnect).performClick();
        idle(10000);
        assertEquals(0, RemoteConfig.store.getInt("Broken 1"));
        assertNull(ShadowToast.getLatestToast());
        assertEquals("NOPROCESS", OpenVPNService.I);
        assertEquals(View.GONE, main.reconnectLayout.getVisibility());
    }
}
