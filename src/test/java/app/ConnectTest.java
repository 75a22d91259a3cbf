/*
 * Drives the connect button on the main screen and follows the VPN status through OpenVPNService.I
 * and the status text. It covers connecting, pressing without a network, pressing during a
 * transient state, the connect ad's delay, and disconnecting through the confirmation dialog.
 * Disconnecting is tested with and without an interstitial and at a click cap of zero.
 * connectedMain and pressDisconnect carry the shared setup.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ads.RemoteConfig;
import de.blinkt.openvpn.core.OpenVPNService;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.activity.MainActivity;

public class ConnectTest extends AppTestBase {
    private MainActivity connectedMain(JSONObject config) throws Exception {
        saveConfig(config);
        saveServers(sampleServers(), 0);
        MainActivity main = startMain();
        main.findViewById(R.id.connect_button).performClick();
        // One second is enough for the status to reach CONNECTED, as the first test asserts.
        idle(1000);
        return main;
    }

    @Test
    public void connectShowsConnectingThenOpensConnectedScreen() throws Exception {
        saveServers(sampleServers(), 0);
        MainActivity main = startMain();
        idle(2500);
        main.findViewById(R.id.connect_button).performClick();
        // Right after the press the connecting text, the connecting dot, the visible animation and
        // the started blink animator all show together.
        assertEquals(main.getString(R.string.connecting), main.statusText.getText().toString());
        assertEquals(R.drawable.shape_dot_connecting, shadowOf(main.findViewById(R.id.dotImg).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.connectingAnimation.getVisibility());
        assertTrue(main.blinkAnimator.isStarted());

        idle(1000);
        assertEquals("CONNECTED", OpenVPNService.I);
        assertTrue(main.isConnected());
        assertEquals("Connected", main.statusText.getText().toString());
        // Once connected, the next activity queued is ConnectedTunActivity.
        assertEquals(ConnectedTunActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pressWithoutNetworkOnlyWarnsAndWhileConnectingDisconnects() throws Exception {
        MainActivity main = startMain();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the press only shows a toast and leaves the status at NOPROCESS.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.connect_button).performClick();
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertEquals("NOPROCESS", OpenVPNService.I);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A press during WAIT, AUTH or RECONNECTING stops the attempt, with no dialog shown.
        for (String status : new String[]{"WAIT", "AUTH", "RECONNECTING"}) {
            OpenVPNService.I = status;
            main.findViewById(R.id.connect_button).performClick();
            assertEquals("NOPROCESS", OpenVPNService.I);
            assertEquals("Disconnected", main.statusText.getText().toString());
        }
    }

    @Test
    public void connectClickAdShowsAfterThePress() throws Exception {
        saveConfig(sampleConfig());
        saveServers(sampleServers(), 0);
        MainActivity main = startMain();
        idle(100);
        main.findViewById(R.id.connect_button).performClick();
        idle(1000);
        // No ad shows within 1 s of the press, but by 1.6 s the connect interstitial is the first
        // "Ads" log entry.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        idle(600);
        assertEquals("shown sample-interstitial-connect", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    private Dialog pressDisconnect(MainActivity main) {
        main.findViewById(R.id.connect_button).performClick();
        // While connected, a press opens a confirmation dialog and does not disconnect at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void disconnectWithAdOffIsImmediateAndCancelKeepsTheConnection() throws Exception {
        JSONObject config = sampleConfig();
        // With adAfterExit off, confirming disconnects at once; cancel closes the dialog and keeps
        // the connection.
        config.getJSONObject("admob").put("adAfterExit", false);
        MainActivity main = connectedMain(config);
        Dialog dialog = pressDisconnect(main);
        dialog.findViewById(R.id.btn_cancel_disconnect).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isConnected());

        pressDisconnect(main).findViewById(R.id.btn_disconnect).performClick();
        assertEquals("NOPROCESS", OpenVPNService.I);
        idle(100);
        assertEquals("Disconnected", main.statusText.getText().toString());
        // After disconnecting, both traffic counters return to the nullmb text.
        assertEquals(main.getString(R.string.nullmb), main.downloadText.getText().toString());
        assertEquals(main.getString(R.string.nullmb), main.uploadText.getText().toString());
    }

    @Test
    public void disconnectWithAdWaitsForTheAdUnlessTheCapIsReached() throws Exception {
        MainActivity main = connectedMain(sampleConfig());
        pressDisconnect(main).findViewById(R.id.btn_disconnect).performClick();
        // With the ad on, confirming shows a "Disconnecting..." progress dialog and stays
        // connected until the ad has been shown.
        assertTrue(MainActivity.progressDialog.isShowing());
        assertEquals("Disconnecting...", shadowOf(MainActivity.progressDialog).getMessage().toString());
        assertTrue(main.isConnected());
        idle(50);
        assertEquals("shown sample-interstitial-disconnect", ShadowLog.getLogsForTag("Ads").get(ShadowLog.getLogsForTag("Ads").size() - 1).msg);
        idle(200);
        // About 250 ms after the press the connection is down and the progress dialog reference is
        // cleared.
        assertEquals("NOPROCESS", OpenVPNService.I);
        assertNull(MainActivity.progressDialog);

        main.findViewById(R.id.connect_button).performClick();
        idle(1000);
        // A cap of 0 clicks together with a cleared load second makes the next disconnect skip the
        // ad and happen at once.
        RemoteConfig.store.putInt("max_clicks_interstitial", 0);
        RemoteConfig.store.putInt("currentSecLoad3", -1);
        pressDisconnect(main).findViewById(R.id.btn_disconnect).performClick();
        assertEquals("NOPROCESS", OpenVPNService.I);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
