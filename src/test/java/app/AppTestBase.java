/*
 * Base class for the app tests: each test runs on a fresh Robolectric app, and resetStatics first
 * clears the static state kept across tests. The helpers save a config through the same listener a
 * fetch uses, or serve it from a Backend that stopBackend closes. They also save servers the way
 * the server screen reads them and step or wait on the main looper.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.google.android.play.core.review.ReviewManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.ads.FetchListener;
import app.ads.RemoteConfig;
import app.util.StringCipher;
import backend.Backend;
import de.blinkt.openvpn.core.OpenVPNService;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.activity.ServersListActivityPro;
import de.dreamvpn.app.myUtils.AppOpenManager;

/** Runs each test on a fresh app; resets the static state that outlives one. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void resetStatics() {
        // Puts the VPN status back to "NOPROCESS", which ConnectTest treats as disconnected.
        OpenVPNService.I = "NOPROCESS";
        OpenVPNService.stateListener = null;
        MainActivity.progressDialog = null;
        MainActivity.nativeAd = null;
        RemoteConfig.progressDialog = null;
        RemoteConfig.requestQueue = null;
        // Clears every ad-loading flag so a load left pending by an earlier test cannot block one
        // in this test.
        AdManager.isLoadingConnectAd = AdManager.isLoadingInterstitial = AdManager.isLoadingSpeedupAd = AdManager.isLoadingActivityAd = false;
        AppOpenManager.isShowingAd = false;
        ReviewManager.setStoreInstalled(false);
        // As on a device whose config and ads were last loaded long ago, whatever the clock shows.
        RemoteConfig.store.putInt("checkServerContentIsSuccess", (RemoteConfig.getCurrentMinute() + 30) % 60);
        for (String load : new String[]{"currentSecLoad1", "currentSecLoad3", "currentSecLoad4"}) {
            RemoteConfig.store.putInt(load, -1);
        }
    }

    @After
    public void stopBackend() {
        // Only tests that called serve have a backend to close.
        if (backend != null) backend.close();
    }

    protected static String key(int index) {
        return RemoteConfig.connectedActivity.getKey(index);
    }

    protected static JSONObject sampleConfig() throws Exception {
        return new JSONObject(Files.readString(Path.of("stubs/backend/config.json")));
    }

    /** Saves the config as a fetch would. */
    protected static void saveConfig(JSONObject config) {
        // Runs the response handler directly, so the config is stored without any network call.
        new FetchListener(false).onResponse(config.toString());
    }

    protected static JSONArray sampleServers() throws Exception {
        return new JSONArray(Files.readString(Path.of("stubs/backend/servers.json")));
    }

    protected static String serverPayload(JSONArray servers) {
        // Produces the same form as the backend serves: JSON text, Base64 without line breaks,
        // then encryption with key 1.
        return StringCipher.encrypt(key(1), Base64.encodeToString(servers.toString().getBytes(), Base64.NO_WRAP));
    }

    /** Serves the config and the server list, and points the saved config address at them. */
    protected void serve(JSONObject config, String servers) throws Exception {
        // The backend serves the two paths; the servers value must already be in payload form, for
        // example from serverPayload.
        backend = new Backend(Map.of("/config.json", config.toString(), "/servers.txt", servers));
        // Saved encrypted with key 1, because ServerListTask.fetch decrypts the saved address with
        // that key.
        RemoteConfig.saveUrl(StringCipher.encrypt(key(1), backend.url("/config.json")));
    }

    /** Saves the servers as a refresh would and selects one of them. */
    protected static void saveServers(JSONArray servers, int selected) throws Exception {
        // The activity is built but not set up, so onCreate does not run; it only provides the
        // context for its preference file.
        ServersListActivityPro activity = Robolectric.buildActivity(ServersListActivityPro.class).get();
        // The list is stored encrypted but not Base64-encoded, matching what ServerLoader.load and
        // savedServers decrypt and parse.
        activity.getSharedPreferences("YXBwX3ZhbHVlcw==", 0).edit().putString("YXBwX2RldGFpbHM=", StringCipher.encrypt(key(1), servers.toString())).apply();
        ServersListActivityPro.select(servers.getJSONObject(selected));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for a network answer; at most 5 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms give the 5 s; on timeout it returns quietly, so the caller
        // must assert the condition itself.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(10);
        }
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }
}
