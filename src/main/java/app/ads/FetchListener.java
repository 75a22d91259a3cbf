/*
 * Parses the config body that Volley delivers and writes it into RemoteConfig: the admob, update
 * and rate parts through its save methods, and the backup server fields and server-list address
 * straight into RemoteConfig.store. The minute of a successful parse is then stored. The loading
 * dialog is closed whether or not parsing succeeds. A due update is announced by notification only
 * after a full parse, and only when willNeedShow is set. SecureResponseListener and MainActivity
 * reuse saveUpdate and isUpdateDue.
 */
package app.ads;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import de.dreamvpn.app.ApplicationLoader;
import de.dreamvpn.app.activity.MainActivity;

import app.util.StringCipher;

/**
 * Reads the config (see README): its admob, update and rate parts, the backup server and the
 * server-list address. A body that is not a whole config changes nothing.
 */
public class FetchListener implements Response.Listener<String> {
    /**
     * When true, a successful parse that leaves a newer enabled update saved posts a notification
     * leading to MainActivity.
     */
    public final boolean willNeedShow;

    public FetchListener(boolean willNeedShow) {
        this.willNeedShow = willNeedShow;
    }

    @Override
    public void onResponse(String response) {
        try {
            // All five top-level parts are fetched before any save, so a missing part throws
            // before anything is stored.
            JSONObject config = new JSONObject(response);
            JSONObject ads = config.getJSONObject("admob");
            JSONObject update = config.getJSONObject("update");
            JSONObject rate = config.getJSONObject("rate");
            JSONObject backup = config.getJSONObject("backup");
            String servers = config.getString("servers");
            // Every argument is read before the call runs, so a missing or mistyped admob key
            // throws before any admob value is stored. The order must match saveAdmobConfig's
            // parameters.
            RemoteConfig.saveAdmobConfig(ads.getBoolean("adAfterExit"), ads.getBoolean("adOnClick"), ads.getBoolean("adNative"), ads.getBoolean("adIntentOnConnect"),
                    ads.getBoolean("adReward"), ads.getBoolean("adFullScreen"), ads.getBoolean("adSequence"), ads.getBoolean("isAdOpen"), ads.getString("admobId"),
                    ads.getString("connectSplash"), ads.getString("connectedSplash"), ads.getString("connectInter"), ads.getString("disconnectInter"),
                    ads.getString("bannerId"), ads.getString("nativeId"), ads.getString("adOpenId"), ads.getString("rewardInter"), ads.getString("rewardVideoId"),
                    ads.getInt("clicksNative"), ads.getInt("clicksInter"), ads.getInt("clicksOpen"), ads.getInt("showInterstitial"), ads.getBoolean("isSystemLimit"),
                    ads.getBoolean("isCountryLimit"), ads.getBoolean("autoCountry"), ads.getBoolean("isInternalAd"), ads.getString("title"), ads.getString("message"),
                    ads.getString("iconLink"), ads.getString("bannerLink"), ads.getString("btnText"), ads.getString("adLink"), ads.getInt("version"));
            // Runs after the admob part is already stored, so a bad update part leaves the new
            // admob values in place.
            saveUpdate(update);
            RemoteConfig.saveRateConfig(rate.getInt("version"), rate.getBoolean("status"), rate.getString("title"), rate.getString("message"), rate.getString("btn"));
            // Stored exactly as received; ServerSettings hands these same strings back.
            RemoteConfig.store.putString("backup_server", backup.getString("server"));
            RemoteConfig.store.putString("backup_username", backup.getString("username"));
            RemoteConfig.store.putString("backup_password", backup.getString("password"));
            RemoteConfig.store.putString("servers_url", servers);
            RemoteConfig.store.putInt("checkServerContentIsSuccess", RemoteConfig.getCurrentMinute());
        } catch (JSONException e) {
            e.printStackTrace();
            // Leaving here skips the notification, but the finally block still closes the dialog.
            return;
        } finally {
            // The dialog may never have been shown, hence the null check.
            if (RemoteConfig.progressDialog != null) {
                RemoteConfig.progressDialog.dismiss();
            }
        }
        if (willNeedShow && isUpdateDue()) {
            // decode returns its input unchanged, so the stored title and message are shown as
            // they are.
            RemoteConfig.showNotification(true, StringCipher.decode(RemoteConfig.store.prefs.getString("update_title", "")),
                    StringCipher.decode(RemoteConfig.store.prefs.getString("update_message", "")),
                    new Intent(ApplicationLoader.context, MainActivity.class));
        }
    }

    /**
     * Throws JSONException for any missing or mistyped key, in which case saveUpdateConfig is not
     * called.
     */
    static void saveUpdate(JSONObject update) throws JSONException {
        RemoteConfig.saveUpdateConfig(update.getInt("version"), update.getBoolean("enabled"), update.getString("title"), update.getString("message"),
                update.getString("apk"), update.getString("version_name"), update.getInt("version_code"));
    }

    /** The saved update is on and newer than this app. */
    public static boolean isUpdateDue() {
        // Example: update_dialog true, app_version_update 12 and an app version code of 10 make it
        // due. A stored 10 does not. With nothing stored, the defaults false and 0 make it not
        // due.
        return RemoteConfig.store.prefs.getBoolean("update_dialog", false)
                && RemoteConfig.store.prefs.getInt("app_version_update", 0) > RemoteConfig.getAppVersionCode();
    }
}
