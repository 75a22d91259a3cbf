/*
 * At process start, keeps static handles to the application and its context. It also creates the
 * shared store that RemoteConfig reads, initializes Mobile Ads and creates the AppOpenManager.
 */
package de.dreamvpn.app;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import de.dreamvpn.app.myUtils.AppOpenManager;
import de.dreamvpn.app.myUtils.sqlite;

import app.ads.RemoteConfig;
import app.ui.listeners.SilentEventListener;

public class ApplicationLoader extends Application {
    public static ApplicationLoader instance;
    public static Context context;
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Must come before anything reads RemoteConfig.store, such as the activities' onCreate
        // methods.
        RemoteConfig.store = new sqlite(this);
        MobileAds.initialize(this, SilentEventListener.INSTANCE);
        appOpenManager = new AppOpenManager(this);
    }
}
