package de.dreamvpn.app.myUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import de.dreamvpn.app.ApplicationLoader;

import app.ads.AdLimits;
import app.ads.AppOpenAdListener;
import app.ads.RemoteConfig;

/** Loads the app-open ad and shows it with AppOpenAdListener when the app comes to the front. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd;
    public q4.a_2 appOpenAd;
    private Activity currentActivity;
    private int startedActivities;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        if (appOpenAd != null || !RemoteConfig.store.prefs.getBoolean("admobset_adopen", false)
                || RemoteConfig.getAdOpenId(true).isEmpty() || AdLimits.isAdLimitReached(3)) {
            return;
        }
        q4.a_2.a(ApplicationLoader.context, RemoteConfig.getAdOpenId(false), new i4.e_2(new i4.e_2.a_2()), new q4.b_2() {
            @Override
            public void b(Object ad) {
                appOpenAd = (q4.a_2) ad;
            }
        });
    }

    public void showAdIfAvailable() {
        if (isShowingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.b(new AppOpenAdListener(this));
        appOpenAd.d(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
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
