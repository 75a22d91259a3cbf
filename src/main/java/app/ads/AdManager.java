package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import app.ui.listeners.DelayedStepTask;

import de.dreamvpn.app.myUtils.sqlite;

import java.util.Objects;

import app.util.AfterAdAction;

public class AdManager {
    public static boolean isLoadingActivityAd;
    public static boolean isLoadingConnectAd;
    public static boolean isLoadingInterstitial;
    public static boolean isLoadingSpeedupAd;
    public Activity activity;
    public q4.a_2 activityAd;
    public q4.a_2 connectAd;
    public q4.a_2 interstitialAd;
    public q4.a_2 speedupAd;

    public void loadConnectClickAd() {
        if (RemoteConfig.store.prefs.getBoolean("admob_on_connect_click", false) && RemoteConfig.getConnectInterstitialId(true) != null && !RemoteConfig.getConnectInterstitialId(true).isEmpty() && RemoteConfig.store.prefs.getInt("currentSecLoad1", 0) != RemoteConfig.getCurrentSecond()) {
            if (AdLimits.isAdLimitReached(2)) {
                sqlite store = RemoteConfig.store;
            } else {
                RemoteConfig.store.putInt("currentSecLoad1", RemoteConfig.getCurrentSecond());
                isLoadingConnectAd = true;
                i4.e_2.a_2 builder = new i4.e_2.a_2();
                i4.e_2 request = new i4.e_2(builder);
                q4.a_2.a(this.activity, RemoteConfig.getConnectInterstitialId(false), request, new q4.b_2() {

                    @Override
                    public void a(i4.k_2 adLoadError) {
                        Log.i("TAG", adLoadError.b);
                        isLoadingConnectAd = false;
                        sqlite store = RemoteConfig.store;
                        connectAd = null;
                    }

                    @Override
                    public void b(Object obj) {
                        q4.a_2 loadedAd = (q4.a_2) obj;
                        connectAd = loadedAd;
                        isLoadingConnectAd = false;
                        sqlite store = RemoteConfig.store;
                        showAd(loadedAd, 1);
                    }
                });
            }
        }
    }

    public void loadInterstitialAd() {
        if (RemoteConfig.store.prefs.getBoolean("interstitial_full", false) && !RemoteConfig.getSplashInterstitialId(true).isEmpty() && RemoteConfig.store.prefs.getInt("currentSecLoad4", 0) != RemoteConfig.getCurrentSecond()) {
            if (AdLimits.isAdLimitReached(2)) {
                sqlite store = RemoteConfig.store;
            } else {
                RemoteConfig.store.putInt("currentSecLoad4", RemoteConfig.getCurrentSecond());
                isLoadingInterstitial = true;
                i4.e_2.a_2 builder = new i4.e_2.a_2();
                i4.e_2 request = new i4.e_2(builder);
                q4.a_2.a(this.activity, RemoteConfig.getSplashInterstitialId(false), request, new q4.b_2() {

                    @Override
                    public void a(i4.k_2 adLoadError) {
                        isLoadingInterstitial = false;
                        sqlite store = RemoteConfig.store;
                        interstitialAd = null;
                        loadConnectClickAd();
                    }

                    @Override
                    public void b(Object obj) {
                        q4.a_2 loadedAd = (q4.a_2) obj;
                        interstitialAd = loadedAd;
                        isLoadingInterstitial = false;
                        sqlite store = RemoteConfig.store;
                        AdManager callback = RemoteConfig.callback;
                        Objects.requireNonNull(callback);
                        if (RemoteConfig.store.prefs.getBoolean("interstitial_full", false) && !RemoteConfig.getSplashInterstitialId(true).isEmpty()) {
                            String.valueOf(isLoadingInterstitial);
                            q4.a_2 pendingAd = callback.interstitialAd;
                            if (pendingAd != null && !isLoadingInterstitial) {
                                pendingAd.d(callback.activity);
                            }
                        }
                        showAd(loadedAd, 4);
                        (new Handler()).postDelayed(new DelayedStepTask(this), (long) RemoteConfig.store.prefs.getInt("limit_show_interstitial", 0) * 1000L);
                    }
                });
            }
        } else {
            sqlite store = RemoteConfig.store;
        }
    }

    /** Loads the connected screen's interstitial; ConnectActivityAdCallback shows it. */
    public void b() {
        if (RemoteConfig.store.prefs.getBoolean("admobset_connect_acitivity", false) && !RemoteConfig.getConnectedInterstitialId(true).isEmpty() && !AdLimits.isAdLimitReached(2)) {
            isLoadingActivityAd = true;
            q4.a_2.a(this.activity, RemoteConfig.getConnectedInterstitialId(false), new i4.e_2(new i4.e_2.a_2()), new ConnectActivityAdCallback(this));
        }
    }

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void showAd(q4.a_2 ad, int adType) {
        ad.b(new i4.j_2() {
            @Override
            public void b() {
                sqlite store = RemoteConfig.store;
                if (adType == 3) {
                    (new Handler()).postDelayed(AfterAdAction::run, 100L);
                }
            }

            @Override
            public void c(i4.a_2 adError) {
                sqlite store = RemoteConfig.store;
                (new Handler()).postDelayed(AfterAdAction::run, 100L);
            }

            @Override
            public void d() {
                speedupAd = null;
                sqlite store = RemoteConfig.store;
            }

            @Override
            public void a() {
                sqlite store = RemoteConfig.store;
                int day = RemoteConfig.getCurrentDayOfMonth();
                String.valueOf(day);
                if (RemoteConfig.store.prefs.getInt("current_day_ad_Interstitial", 0) != day) {
                    RemoteConfig.store.putInt("interstitial_clicks", 0);
                }

                sqlite store2 = RemoteConfig.store;
                store2.putInt("interstitial_clicks", store2.prefs.getInt("interstitial_clicks", 0) + 1);
                RemoteConfig.store.putInt("current_day_ad_Interstitial", day);
                RemoteConfig.store.prefs.getInt("interstitial_clicks", 0);
            }
        });
    }
}
