/*
 * Holds the app's remote-config state in a shared sqlite store and exposes it through static
 * helpers. fetchConfig and requestSecureConfig send GET requests on one shared Volley queue and
 * hand responses to FetchListener or SecureResponseListener. The saveAdmobConfig, saveUpdateConfig
 * and saveRateConfig methods write a parsed config into store, and the getters read it back. Ad
 * IDs and internal-ad texts are stored encrypted with connectedActivity.getKey(1), so reading and
 * writing must use that same key. store must be assigned before any method that reads prefs is
 * called, or that call fails with a NullPointerException.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import de.dreamvpn.app.ApplicationLoader;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.myUtils.sqlite;

import app.util.Resolver;
import app.util.StringCipher;
import app.tunnel.listeners.TunEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

public class RemoteConfig {

    /**
     * Backing store for every preference read and written here; the getters read its prefs field
     * and the save methods write through its put methods.
     */
    public static sqlite store;
    /**
     * Built directly rather than by the framework; the code here only calls getKey(1) on it, which
     * supplies the cipher key for every encrypt and decrypt.
     */
    public static ConnectedTunActivity connectedActivity = new ConnectedTunActivity();
    public static ProgressDialog progressDialog;
    /**
     * Path built from the runtime package name, so it follows the installed package id rather than
     * a fixed folder.
     */
    public File databaseFile = new File("/data/data/" + ApplicationLoader.instance.getPackageName() + "/databases/" + StringCipher.decode(""));
    public static AdManager callback = null;
    public static boolean pending = false;
    public static ReentrantLock lock = new ReentrantLock();
    public static String baseUrl = "";
    public static RequestQueue requestQueue;

    public static boolean isAdAfterExit() {
        return store.prefs.getBoolean("admob_after_exit", false);
    }

    public static boolean isAdRewardEnabled() {
        return store.prefs.getBoolean("admob_reward", false);
    }

    /**
     * With isPlain true, returns the stored value as saved by saveAdmobConfig, which is still
     * encrypted. With false, decrypts it with getKey(1). An unset key yields the empty default.
     * The other ad-ID getters below follow the same two-mode rule, each for its own key.
     */
    public static String getNativeAdId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_native", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_native", "")));
    }

    public static String getAdmobId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_id", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_id", "")));
    }

    public static String getBannerAdId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_banner", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_banner", "")));
    }

    public static String getConnectInterstitialId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_interstitial_connect", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_interstitial_connect", "")));
    }

    public static String getConnectedInterstitialId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_interstitial_connected", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_interstitial_connected", "")));
    }

    public static String getDisconnectInterstitialId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_interstitial_disconnect", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_interstitial_disconnect", "")));
    }

    public static String getSplashInterstitialId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_interstitial_splash", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_interstitial_splash", "")));
    }

    public static String getAdOpenId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_adopen", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_adopen", "")));
    }

    public static String getRewardInterstitialId(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_interstitial_reward", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_interstitial_reward", "")));
    }

    public static String getRewardVideo(boolean isPlain) {
        if (isPlain) return store.prefs.getString("admob_reward_video", "");
        return String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("admob_reward_video", "")));
    }

    /**
     * Returns the day of month, 1 to 31. countReward stores this value to mark the day the reward
     * count was read.
     */
    public static int getCurrentDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.HOUR is the 12-hour field, so the result is 0 to 11. For example, 3 PM and 3 AM
     * both give 3.
     */
    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR);
    }

    public static int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    public static int getCurrentSecond() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.SECOND);
    }

    /**
     * nextInt((1 - 0) + 1) is nextInt(2), which yields 0 or 1. The result is true only for 1, so
     * each outcome has an even chance.
     */
    public static boolean randomBoolean() {
        boolean data = false;
        Random rand = new Random();
        int min = 0;
        int max = 1;
        int result = 0;
        result = rand.nextInt((max - min) + 1) + min;
        data = String.valueOf(result).equals("1");
        return data;
    }

    /**
     * Counts a network that is still connecting as available, and returns false when there is no
     * active network at all.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationLoader.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Reverses the input before decoding it. For example, "abc" is decoded as "cba".
     */
    public static String decodeReversed(String str) {
        return StringCipher.decode(new StringBuilder(str).reverse().toString());
    }

    /**
     * Returns true only when the installer package name is non-null and is one of the two accepted
     * names. An app installed by sideloading usually reports a null installer and gets false.
     */
    public static boolean isInstalledFromStore(Context context) {

        // Accepted installer packages

        List<String> sources = new ArrayList<>(
                Arrays.asList(
                        StringCipher.decode(""), StringCipher.decode(""))
        );
        // Get the installer package name

        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // The null check matters because the platform returns null when no installer was recorded.
        return installer != null && sources.contains(installer);
    }

    public static void saveUrl(String data) {
        // apply() writes asynchronously, so an immediate read from another SharedPreferences
        // instance may not see the new value yet.
        SharedPreferences.Editor editor = ApplicationLoader.instance.getSharedPreferences("", Context.MODE_PRIVATE).edit();
        editor.putString("", data);
        editor.apply();
    }

    /**
     * An empty data string makes fetchConfig fall back to the URL from getUrlOrDefault. The
     * listener is told to show its result only while MainActivity is not displayed.
     */
    public static void refreshConfig() {
        boolean refresh = false;
        refresh = !MainActivity.isDisplayed();
        fetchConfig("", refresh);
    }

    /**
     * Returns true only when Wi-Fi is connected and the string built from two system properties
     * lacks a decoded marker. A missing property is concatenated as "null" and does not throw. The
     * method returns false when Wi-Fi is off.
     */
    public static boolean isWifiConnectedSafe() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationLoader.instance.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiConn = wifiInfo != null && wifiInfo.isConnected();
        String ipAdress = new String();
        ipAdress = "null";
        try {
            ipAdress = System.getProperty(StringCipher.decode("")) + ":" + System.getProperty(StringCipher.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both the no-Wi-Fi case and the marker case return false. Only the remaining case reaches
        // true.
        if (isWifiConn) {
            if (ipAdress.contains(StringCipher.decode(""))) return false;
        } else return false;
        return true;
    }

    /**
     * Does nothing while offline, so the stored update hour changes only when a request is
     * actually sent.
     */
    public static void fetchConfig(String data, boolean willNeedShow) {
        if (!isNetworkAvailable()) return;
        RequestQueue queue = getRequestQueue();
        // Clears the cache so the config is fetched fresh instead of being served from an earlier
        // response.
        queue.getCache().clear();
        // Stores the 0 to 11 value from getCurrentHour, not a 24-hour clock.
        store.putInt("last_update_configs_tired", getCurrentHour());
        // When data is empty, the stored URL is decrypted with getKey(1). Otherwise data itself is
        // decrypted, so callers must pass an encrypted URL.
        String url = String.valueOf(data.isEmpty()
                ? StringCipher.decrypt(connectedActivity.getKey(1), getUrlOrDefault())
                : StringCipher.decrypt(connectedActivity.getKey(1), data));
        // When the Wi-Fi check passes, the resolver's URL replaces whatever the two branches above
        // produced.
        if (isWifiConnectedSafe()) url = Resolver.resolve(connectedActivity, 1, "");
        // The response goes to a FetchListener carrying willNeedShow, and failures go to the
        // shared default error listener.
        StringRequest request = new StringRequest(StringRequest.Method.GET, url, new FetchListener(willNeedShow), TunEventListener.defaultListener);
        queue.add(request);
    }

    /** One queue for every config and server request, so that no call leaves its own dispatcher threads behind. */
    public static RequestQueue getRequestQueue() {
        // Created lazily on first use with the application context, so the queue is not tied to
        // any activity's lifetime.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(ApplicationLoader.instance);
        return requestQueue;
    }

    /**
     * Picks a random index from 0 to the stored maximum, inclusive, and redraws when it equals the
     * stored version. For example, a maximum of 3 gives nextInt(4), which is 0 to 3. If 2 is
     * stored and 2 is drawn, the method recurses. A maximum of 0 skips both steps and returns 0.
     */
    public static int pickRandomIndex() {
        // Integer.parseInt throws NumberFormatException if the stored version is not numeric. The
        // "0" default from getStoredVersion parses to 0.
        int storedIndex = Integer.parseInt(getStoredVersion());
        int data = 0;
        if (store.prefs.getInt("", 0) != 0) {
            Random rand = new Random();
            int min = 0;
            int max = store.prefs.getInt("", 0);
            int result = 0;
            result = rand.nextInt((max - min) + 1) + min;
            data = result;
        }
        if (data == storedIndex && store.prefs.getInt("", 0) != 0) {
            data = pickRandomIndex();
        }
        return data;
    }

    public static String getStoredVersion() {
        return ApplicationLoader.instance.getSharedPreferences("", Context.MODE_PRIVATE).getString("", "0");
    }

    /**
     * With isSave true, increments the stored reward count and returns 0; for example, a count of
     * 2 becomes 3 and the call returns 0. With isSave false, records today's day of month and
     * returns the current count unchanged.
     */
    public static int countReward(boolean isSave) {
        int data = 0;
        if (isSave) {
            data = store.prefs.getInt("reward_count", 0) + 1;
            store.putInt("reward_count", data);
            data=0;
        } else {
            store.putInt("reward_current_day", getCurrentDayOfMonth());
            data = store.prefs.getInt("reward_count", 0);
        }
        return data;
    }

    /**
     * The important flag selects a high-importance channel and notification id 5384. Otherwise a
     * minimum-importance channel and id 5381 are used. A later call with the same flag replaces
     * the previous notification of that kind, because the id is fixed.
     */
    public static void showNotification(boolean imporant, String title, String content, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) ApplicationLoader.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "channel-55773";
        int key = 5381;
        CharSequence channelName = "SAMPLEAPP Notification channel #sec";
        int importance = NotificationManager.IMPORTANCE_MIN;
        if (imporant) {
            importance = NotificationManager.IMPORTANCE_HIGH;
            channelId = "channel-53774";
            channelName = "SAMPLEAPP Notification channel";
            key = 5384;
        }
        // Channels exist only from API 26, and creating an existing channel again keeps its
        // settings, so repeat calls are harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // The cast requires ic_notification to resolve to a BitmapDrawable. A vector or other
        // drawable type would throw ClassCastException.
        Bitmap b = ((BitmapDrawable) ApplicationLoader.instance.getResources().getDrawable(de.dreamvpn.app.R.drawable.ic_notification)).getBitmap();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ApplicationLoader.instance, channelId);
        Notification notification = mBuilder.mNotification;
        notification.icon = R.drawable.ic_notification;
        mBuilder.setLargeIcon(b);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ApplicationLoader.instance);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT means each call updates the extras of the same
        // pending intent. FLAG_IMMUTABLE is added from API 23, where the flag exists.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(key, mBuilder.build());
    }

    /**
     * Returns the stored encrypted URL only when it is non-empty and decrypts with getKey(1) to a
     * valid URL. Otherwise returns a second stored value, or an empty string when that is unset.
     * The ternary gives the same result as reading that second value directly.
     */
    public static String getUrl() {
        if (!store.prefs.getString("", "").isEmpty() && URLUtil.isValidUrl(String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("", ""))))) {
            return store.prefs.getString("", "");
        }
        return store.prefs.getString(
                StringCipher.decode(""), "").isEmpty() ? "" : store.prefs.getString(StringCipher.decode(""), "");
    }

    /**
     * Uses the same selection rule as getUrl. Its result feeds fetchConfig when no explicit URL is
     * given.
     */
    public static String getUrlOrDefault() {
        if (!store.prefs.getString("", "").isEmpty() && URLUtil.isValidUrl(String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("", ""))))) {
            return store.prefs.getString("", "");
        }
        return store.prefs.getString(
                StringCipher.decode(""), "").isEmpty() ? "" : store.prefs.getString(StringCipher.decode(""), "");
    }

    /**
     * Uses the same selection rule as getUrl: the validated encrypted URL first, then the second
     * stored value.
     */
    public static String getLinkUrl() {
        if (!store.prefs.getString("", "").isEmpty() && URLUtil.isValidUrl(String.valueOf(StringCipher.decrypt(connectedActivity.getKey(1), store.prefs.getString("", ""))))) {
            return store.prefs.getString("", "");
        }
        return store.prefs.getString(
                StringCipher.decode(""), "").isEmpty() ? "" : store.prefs.getString(StringCipher.decode(""), "");
    }

    /**
     * Applies the status only when the automatic-country flag, set by saveAdmobConfig, is true.
     * Otherwise the stored limit is left untouched.
     */
    public static void applyCountryLimit(boolean status) {
        if (store.prefs.getBoolean("limits_country_auto", false)) {
            setCountryLimit(status);
        }
    }

    public static void setCountryLimit(boolean status) {

        store.putBoolean("limits_country", status);
    }

    public static void saveAdmobConfig(boolean adAfterExit, boolean adOnClick, boolean adNative, boolean adIntentOnConnect, boolean adReward, boolean adFullScreen, boolean adSequence, boolean isAdOpen, String admobId, String connectSplash,
                                       String connectedSplash, String connectInter, String disconnectInter, String bannerId, String nativeId, String adOpenId, String rewardInter, String rewardVideoId,
                                       int clicksNative, int clicksInter, int clicksOpen, int showInterstitial, boolean isSystemLimit, boolean isCountryLimit, boolean autoCountry, boolean isInternalAd,
                                       String title, String message, String iconLink, String bannerLink, String btnText, String adLink, int version) {
        // Skips any config older than the last one applied, while an equal version is written
        // again. For example, with 5 stored, version 4 is ignored and version 5 rewrites every
        // field.
        if (version < store.prefs.getInt("admob_version_set", 0))
            return;
        store.putBoolean("admob_after_exit", adAfterExit);
        store.putBoolean("admob_on_connect_click", adOnClick);
        store.putBoolean("admob_is_native", adNative);
        store.putBoolean("admobset_connect_acitivity", adIntentOnConnect);
        store.putBoolean("admob_main_random", adSequence);
        store.putBoolean("admob_reward", adReward);
        store.putBoolean("interstitial_full", adFullScreen);
        store.putBoolean("admobset_adopen", isAdOpen);
        store.putBoolean("limits_system", isSystemLimit);
        store.putBoolean("limits_country", isCountryLimit);
        store.putBoolean("limits_country_auto", autoCountry);
        store.putBoolean("internal_ads", isInternalAd);
        store.putInt("admob_version", version);
        // IDs and internal-ad texts are encrypted with getKey(1), which is why the getters need
        // isPlain false to read them as clear text. Booleans and counts are stored as given.
        store.putString("admob_id", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), admobId)));
        store.putString("admob_interstitial_splash", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), connectSplash)));
        store.putString("admob_interstitial_connect", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), connectedSplash)));
        store.putString("admob_interstitial_connected", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), connectInter)));
        store.putString("admob_interstitial_disconnect", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), disconnectInter)));
        store.putString("admob_banner", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), bannerId)));
        store.putString("admob_native", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), nativeId)));
        store.putString("admob_adopen", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), adOpenId)));
        store.putString("admob_reward_video", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), rewardVideoId)));
        store.putString("admob_interstitial_reward", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), rewardInter)));
        store.putString("internal_ads_title", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), title)));
        store.putString("internal_ads_message", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), message)));
        store.putString("internal_ads_icon", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), iconLink)));
        store.putString("internal_ads_banner", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), bannerLink)));
        store.putString("internal_ads_btn_text", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), btnText)));
        store.putString("internal_ads_link", String.valueOf(StringCipher.encrypt(connectedActivity.getKey(1), adLink)));
        store.putInt("max_clicks_native", clicksNative);
        store.putInt("max_clicks_interstitial", clicksInter);
        store.putInt("max_clicks_adopen", clicksOpen);
        store.putInt("limit_show_interstitial", showInterstitial);
        // Written last, so the version gate moves forward only after all the fields above are
        // stored.
        store.putInt("admob_version_set", version);
    }

    /**
     * Uses the same version gate as saveAdmobConfig with its own counter. Its strings are stored
     * with StringCipher.encode rather than encrypt, so readers must decode them without a key.
     */
    public static void saveUpdateConfig(int version, boolean enabled, String title, String message, String apk, String version_name, int version_code) {
        if (version < store.prefs.getInt("update_version_set", 0))
            return;
        store.putBoolean("update_dialog", enabled);
        store.putInt("app_version_update", version_code);
        store.putString("update_title", StringCipher.encode(title));
        store.putString("update_message", StringCipher.encode(message));
        store.putString("update_link", StringCipher.encode(apk));
        store.putString("update_pn", StringCipher.encode(version_name));
        store.putInt("update_version_set", version);
    }

    /**
     * Gated by its own version counter. Its texts are stored encoded, like the update config's
     * strings.
     */
    public static void saveRateConfig(int version, boolean status, String title, String message, String btn) {
        if (version < store.prefs.getInt("rate_version_set", 0))
            return;
        store.putBoolean("rate_dialog", status);
        store.putString("rate_dialog_title", StringCipher.encode(title));
        store.putString("rate_dialog_message", StringCipher.encode(message));
        store.putString("rate_dialog_button", StringCipher.encode(btn));
        store.putInt("rate_version_set", version);
    }

    /**
     * Returns 0 when the package lookup fails, so callers cannot tell a failed lookup from a real
     * version code of 0.
     */
    public static int getAppVersionCode() {
        int data = 0;
        try {
            PackageInfo packageInfo = ApplicationLoader.instance.getPackageManager().getPackageInfo(ApplicationLoader.instance.getPackageName(), 0);
            data = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Sends the request on the shared queue. SecureResponseListener receives showNoUpdate and the
     * view to report into, and failures go to the default error listener.
     */
    public static void requestSecureConfig(Context context,boolean showNoUpdate,View view) {
        RequestQueue queue = getRequestQueue();
        String url = StringCipher.decode("");
        StringRequest request = new StringRequest(Request.Method.GET, url, new SecureResponseListener(showNoUpdate,view), TunEventListener.defaultListener) {
            @Override
            public Map<String, String> getHeaders() {
                // A fresh map on each call carries a single header.
                Map<String, String> headers = new HashMap<>();

                headers.put("security", "md5");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

        };
        queue.add(request);
    }

}
