/*
 * Loads AdMob interstitials for several screens and wires their full-screen callbacks. Each load
 * method checks a stored flag, a non-empty ad unit id and AdLimits kind 2 before calling
 * InterstitialAd.load. The load callback stores the ad in an instance field and clears a static
 * loading flag. The connect-click and full loads are also throttled by a stored "currentSecLoad"
 * value. showAd attaches the callback that counts clicks into the shared interstitial counter and,
 * for some kinds, runs AfterAdAction when the ad ends.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ui.listeners.DelayedStepTask;

import de.dreamvpn.app.myUtils.sqlite;

import java.util.Objects;

import app.util.AfterAdAction;

public class AdManager {
    /**
     * The loading flags are static and shared by every AdManager instance; show paths test them so
     * that an ad is not shown while a load is still in progress.
     */
    public static boolean isLoadingActivityAd;
    public static boolean isLoadingConnectAd;
    public static boolean isLoadingInterstitial;
    public static boolean isLoadingSpeedupAd;
    public Activity activity;
    public InterstitialAd activityAd;
    public InterstitialAd connectAd;
    public InterstitialAd interstitialAd;
    public InterstitialAd speedupAd;

    public void loadConnectClickAd() {
        // When getCurrentSecond returns the same value that was stored at the last load, the call
        // does nothing, so repeated taps within that second start one load; the id is read with
        // true for the checks and false for the load itself.
        if (RemoteConfig.store.prefs.getBoolean("admob_on_connect_click", false) && RemoteConfig.getConnectInterstitialId(true) != null && !RemoteConfig.getConnectInterstitialId(true).isEmpty() && RemoteConfig.store.prefs.getInt("currentSecLoad1", 0) != RemoteConfig.getCurrentSecond()) {
            if (!AdLimits.isAdLimitReached(2)) {
                // The second is stored before the load starts, so a failed load still blocks
                // another attempt in that same second.
                RemoteConfig.store.putInt("currentSecLoad1", RemoteConfig.getCurrentSecond());
                isLoadingConnectAd = true;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                InterstitialAd.load(this.activity, RemoteConfig.getConnectInterstitialId(false), request, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adLoadError) {
                        Log.i("TAG", adLoadError.getMessage());
                        isLoadingConnectAd = false;
                        connectAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        connectAd = loadedAd;
                        isLoadingConnectAd = false;
                        // showAd does not display the ad; it only attaches callbacks, and the
                        // connect-click ad is shown later by AdOnConnectClickTask.
                        showAd(loadedAd, 1);
                    }
                });
            }
        }
    }

    public void loadInterstitialAd() {
        if (RemoteConfig.store.prefs.getBoolean("interstitial_full", false) && !RemoteConfig.getSplashInterstitialId(true).isEmpty() && RemoteConfig.store.prefs.getInt("currentSecLoad4", 0) != RemoteConfig.getCurrentSecond()) {
            if (!AdLimits.isAdLimitReached(2)) {
                RemoteConfig.store.putInt("currentSecLoad4", RemoteConfig.getCurrentSecond());
                isLoadingInterstitial = true;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                InterstitialAd.load(this.activity, RemoteConfig.getSplashInterstitialId(false), request, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adLoadError) {
                        isLoadingInterstitial = false;
                        interstitialAd = null;
                        // A failed full interstitial falls back to starting the connect-click
                        // load, which applies its own flag, limit and throttle checks.
                        loadConnectClickAd();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        interstitialAd = loadedAd;
                        isLoadingInterstitial = false;
                        AdManager callback = RemoteConfig.callback;
                        Objects.requireNonNull(callback);
                        // The show goes through RemoteConfig.callback, which may be a different
                        // AdManager than this one; it happens only if that manager holds an
                        // interstitial and no load is flagged.
                        if (RemoteConfig.store.prefs.getBoolean("interstitial_full", false) && !RemoteConfig.getSplashInterstitialId(true).isEmpty()) {
                            InterstitialAd pendingAd = callback.interstitialAd;
                            if (pendingAd != null && !isLoadingInterstitial) {
                                pendingAd.show(callback.activity);
                            }
                        }
                        // After the callbacks are attached, a DelayedStepTask is posted after
                        // "limit_show_interstitial" seconds; the default 0 posts it at once, and a
                        // value of 5 gives 5000 ms.
                        showAd(loadedAd, 4);
                        (new Handler()).postDelayed(new DelayedStepTask(this), (long) RemoteConfig.store.prefs.getInt("limit_show_interstitial", 0) * 1000L);
                    }
                });
            }
        }
    }

    /** Loads the connected screen's interstitial; ConnectActivityAdCallback shows it. */
    public void loadConnectedActivityAd() {
        // Unlike the two loads above, this one has no per-second throttle.
        if (RemoteConfig.store.prefs.getBoolean("admobset_connect_acitivity", false) && !RemoteConfig.getConnectedInterstitialId(true).isEmpty() && !AdLimits.isAdLimitReached(2)) {
            isLoadingActivityAd = true;
            // Display is left to ConnectActivityAdCallback once the load finishes.
            InterstitialAd.load(this.activity, RemoteConfig.getConnectedInterstitialId(false), new AdRequest(new AdRequest.Builder()), new ConnectActivityAdCallback(this));
        }
    }

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * showAd never displays anything; adType only changes what dismissal does, since kind 3 alone
     * runs AfterAdAction after dismissal, while a failure to show runs it 100 ms later for every
     * kind.
     */
    public void showAd(InterstitialAd ad, int adType) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (adType == 3) {
                    (new Handler()).postDelayed(AfterAdAction::run, 100L);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                (new Handler()).postDelayed(AfterAdAction::run, 100L);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // speedupAd is cleared whichever kind of ad was shown.
                speedupAd = null;
            }

            @Override
            public void onAdClicked() {
                // Every ad passed through showAd, whatever its kind, counts toward the
                // interstitial counter that AdLimits checks for kind 2.
                int day = RemoteConfig.getCurrentDayOfMonth();
                // A count from an earlier day is zeroed before the increment and today's day is
                // stored after it; e.g. stored day 3 with 4 clicks, clicked on day 4, ends as 1
                // click on day 4.
                if (RemoteConfig.store.prefs.getInt("current_day_ad_Interstitial", 0) != day) {
                    RemoteConfig.store.putInt("interstitial_clicks", 0);
                }

                sqlite store2 = RemoteConfig.store;
                store2.putInt("interstitial_clicks", store2.prefs.getInt("interstitial_clicks", 0) + 1);
                RemoteConfig.store.putInt("current_day_ad_Interstitial", day);
            }
        });
    }
}
