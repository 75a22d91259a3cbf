/*
 * Tests how the main screen starts and how fetched config is applied. It covers the splash timing,
 * the loading dialog, how versioned config sections replace stored values, which bodies
 * FetchListener ignores, and when an update notification is posted. FetchListener is fed response
 * bodies directly, so no fetch is needed. Its boolean argument decides whether a newer update may
 * notify. RemoteConfig's static progressDialog and store carry state between steps.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.FetchListener;
import app.ads.RemoteConfig;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.MainActivity;

public class StartAndConfigTest extends AppTestBase {
    @Test
    public void splashThenContentThenConfigFromSavedAddress() throws Exception {
        serve(sampleConfig(), "");
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.splash_layout).getVisibility());

        // After 2 seconds the splash loader gives way to the content and the loading dialog is
        // open. The dialog closes once the config has been fetched and applied.
        idle(2000);
        assertEquals(View.GONE, main.splashLoadingView.getVisibility());
        assertEquals(View.VISIBLE, main.splashContentView.getVisibility());
        assertTrue(RemoteConfig.progressDialog.isShowing());

        idle(1000);
        waitFor(() -> !RemoteConfig.progressDialog.isShowing());
        assertEquals("sample-interstitial-connect", RemoteConfig.getConnectInterstitialId(false));
        assertEquals("servers.txt", RemoteConfig.store.prefs.getString("servers_url", ""));
        // The fetch time is stored as a minute count. The assertion allows a difference of 1, so
        // crossing a minute boundary during the test does not fail it.
        assertEquals(RemoteConfig.getCurrentMinute(), RemoteConfig.store.getInt("checkServerContentIsSuccess"), 1);
    }

    @Test
    public void loadingDialogClosesAfterTenSecondsAndNotAgainWithinTheHour() {
        startMain();
        idle(2000);
        // Nothing is served in this case, and the dialog closes only after 10 more seconds.
        assertTrue(RemoteConfig.progressDialog.isShowing());
        idle(10000);
        assertFalse(RemoteConfig.progressDialog.isShowing());

        // Nulling the field and starting again shows that a second start creates no new dialog,
        // because the field stays null.
        RemoteConfig.progressDialog = null;
        startMain();
        idle(2000);
        assertNull(RemoteConfig.progressDialog);
    }

    @Test
    public void olderPartsAndBadBodiesChangeNothing() throws Exception {
        JSONObject config = sampleConfig();
        // Each section carries its own version. admob saved at version 2 is not replaced by a
        // later version 1, so the connect interstitial id stays as it was. rate at version 2 does
        // replace the earlier section, so the title becomes newer.
        config.getJSONObject("admob").put("version", 2);
        saveConfig(config);
        config.getJSONObject("admob").put("version", 1).put("connectedSplash", "older");
        config.getJSONObject("rate").put("version", 2).put("title", "newer");
        saveConfig(config);
        assertEquals("sample-interstitial-connect", RemoteConfig.getConnectInterstitialId(false));
        assertEquals("newer", RemoteConfig.store.prefs.getString("rate_dialog_title", ""));

        // Counting stored entries shows that neither an HTML body nor a config lacking servers
        // writes anything, even when it carries a rate section at version 3.
        int saved = RemoteConfig.store.prefs.getAll().size();
        new FetchListener(false).onResponse("<html>not a config</html>");
        config.remove("servers");
        new FetchListener(false).onResponse(config.put("rate", new JSONObject().put("version", 3)).toString());
        assertEquals(saved, RemoteConfig.store.prefs.getAll().size());
        assertEquals("newer", RemoteConfig.store.prefs.getString("rate_dialog_title", ""));
    }

    @Test
    public void updateNotificationOnlyWhenAskedAndNewer() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        JSONObject config = sampleConfig();
        // An update carrying the app's own version code does not notify. One higher notifies only
        // when the listener was created with true.
        config.getJSONObject("update").put("version_code", RemoteConfig.getAppVersionCode());
        new FetchListener(true).onResponse(config.toString());
        assertEquals(0, shadowOf(notifications).size());

        config.getJSONObject("update").put("version_code", RemoteConfig.getAppVersionCode() + 1);
        new FetchListener(false).onResponse(config.toString());
        assertEquals(0, shadowOf(notifications).size());
        new FetchListener(true).onResponse(config.toString());
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Update available", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        assertEquals(R.drawable.ic_notification, shadowOf(notifications).getAllNotifications().get(0).icon);
    }

    @Test
    public void refreshConfigWhileMainIsHiddenNotifies() throws Exception {
        JSONObject config = sampleConfig();
        serve(config, "");
        // The main activity is paused, so refreshConfig runs while it is hidden. The outcome is a
        // notification and no dialog.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        RemoteConfig.refreshConfig();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() > 0);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void randomIndexWithNoStoredCountIsZero() {
        assertEquals(0, RemoteConfig.pickRandomIndex());
    }
}
