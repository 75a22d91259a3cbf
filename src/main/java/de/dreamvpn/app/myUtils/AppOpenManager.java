/*
 * Holds at most one loaded full-screen ad and shows it each time the app comes back to the
 * foreground. Registering for activity lifecycle callbacks lets it count started activities and
 * track the current activity. When the count rises from zero, showAdIfAvailable shows the held ad
 * through AppOpenAdListener. If no ad is held, it starts another load instead. Loading is gated by
 * an admob setting, a non-empty unit id and the daily cap for ad type 3.
 */
package de.dreamvpn.app.myUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import de.dreamvpn.app.ApplicationLoader;

import app.ads.AdLimits;
import app.ads.AppOpenAdListener;
import app.ads.RemoteConfig;

/** Loads the app-open ad and shows it with AppOpenAdListener when the app comes to the front. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static so the listener and tests can see it; while it is true, showAdIfAvailable only tries
     * to fetch.
     */
    public static boolean isShowingAd;
    public InterstitialAd appOpenAd;
    private Activity currentActivity;
    /**
     * Rises in onActivityStarted and falls in onActivityStopped, so zero means no activity of the
     * app is visible.
     */
    private int startedActivities;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // Skips the load when an ad is already held, when the admobset_adopen flag is off, when
        // the unit id is empty, or when AdLimits reports the cap for type 3 as reached.
        if (appOpenAd != null || !RemoteConfig.store.prefs.getBoolean("admobset_adopen", false)
                || RemoteConfig.getAdOpenId(true).isEmpty() || AdLimits.isAdLimitReached(3)) {
            return;
        }
        InterstitialAd.load(ApplicationLoader.context, RemoteConfig.getAdOpenId(false), new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The callback handles no failure, so after a failed load appOpenAd stays null and
                // the next fetchAd call tries again.
                appOpenAd = ad;
            }
        });
    }

    public void showAdIfAvailable() {
        if (isShowingAd || appOpenAd == null) {
            // Having nothing to show is also the moment to start loading one for the next return
            // to the foreground.
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenAdListener(this));
        // Shown over whichever activity was started or resumed most recently.
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // Post-increment: only the change from 0 to 1 (the app coming to the front) shows an ad,
        // not moves between its own screens.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
