/*
 * Checks the ad flow end to end on a Robolectric app. It covers splash and native ads at startup,
 * the repeat after the configured interval, the app-open ad on a return to the foreground, and
 * native ad removal after repeated clicks. It also checks how AdLimits applies a per-type daily
 * click cap and resets it on a new day, and how the country limit follows its auto setting. Ad
 * shows are counted through the "Ads" log tag.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.ads.AdLimits;
import app.ads.RemoteConfig;
import app.ui.listeners.MainNativeAdListener;
import de.dreamvpn.app.ApplicationLoader;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.myUtils.AppOpenManager;

public class AdsTest extends AppTestBase {
    private static long shown(String unit) {
        // Counts only log lines that exactly match "shown " plus the unit name, so shows of other
        // units are not counted.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals("shown " + unit)).count();
    }

    @Test
    public void adsRunFromTheStartWithinTheirCaps() throws Exception {
        JSONObject config = sampleConfig();
        // With showInterstitial at 30, the test expects the splash interstitial again after idling
        // 31 s.
        config.getJSONObject("admob").put("adFullScreen", true).put("showInterstitial", 30);
        saveConfig(config);
        // The manager is app-wide, so its ad must be loaded before the activity starts for the
        // later foreground return to have something to show.
        ApplicationLoader.appOpenManager.fetchAd();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle(100);
        assertEquals(1, shown("sample-interstitial-splash"));
        assertNotNull(MainActivity.nativeAd);
        assertEquals(View.GONE, main.nativeAdShimmer.getVisibility());
        assertEquals(2, main.nativeAdContainer.getChildCount());
        // Clears the stored load second, as AppTestBase does before each test.
        RemoteConfig.store.putInt("currentSecLoad4", -1);
        idle(31000);
        assertEquals(2, shown("sample-interstitial-splash"));

        assertNotNull(ApplicationLoader.appOpenManager.appOpenAd);
        // Stopping and starting takes the started count from 1 to 0 and back to 1, which triggers
        // showAdIfAvailable.
        controller.pause().stop();
        controller.start();
        assertEquals(1, shown("sample-app-open"));
        idle(10);
        // Once the looper has idled, the show has ended and the manager holds an ad again for the
        // next return.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(ApplicationLoader.appOpenManager.appOpenAd);

        MainNativeAdListener clicks = new MainNativeAdListener(main);
        // The first two clicks keep the native ad; the third clears it and hides its container.
        clicks.onAdClicked();
        clicks.onAdClicked();
        assertNotNull(MainActivity.nativeAd);
        clicks.onAdClicked();
        assertNull(MainActivity.nativeAd);
        assertEquals(View.GONE, main.nativeAdContainer.getVisibility());
    }

    @Test
    public void eachTypeIsLimitedAtItsCapForTheDay() {
        RemoteConfig.store.putBoolean("limits_system", true);
        // Each row lists the key spellings for types 1 to 3: the cap key, the day key (note
        // "Interstitial" for type 2) and the clicks key.
        String[][] types = {{"native", "native", "native"}, {"interstitial", "Interstitial", "interstitial"}, {"adopen", "adopen", "adopen"}};
        for (int type = 1; type <= 3; type++) {
            String[] names = types[type - 1];
            // With a cap of 2, one click stays below the limit and two clicks reach it.
            RemoteConfig.store.putInt("max_clicks_" + names[0], 2);
            RemoteConfig.store.putInt("current_day_ad_" + names[1], RemoteConfig.getCurrentDayOfMonth());
            RemoteConfig.store.putInt(names[2] + "_clicks", 1);
            assertFalse(AdLimits.isAdLimitReached(type));
            RemoteConfig.store.putInt(names[2] + "_clicks", 2);
            assertTrue(AdLimits.isAdLimitReached(type));

            // d % 28 + 1 always differs from d: day 5 gives 6, day 28 gives 1 and day 31 gives 4.
            // A different stored day resets the clicks to 0.
            RemoteConfig.store.putInt("current_day_ad_" + names[1], RemoteConfig.getCurrentDayOfMonth() % 28 + 1);
            assertFalse(AdLimits.isAdLimitReached(type));
            assertEquals(0, RemoteConfig.store.getInt(names[2] + "_clicks"));
        }
        RemoteConfig.store.putInt("interstitial_clicks", 5);
        // With limits_system off, 5 clicks are not limited even though the cap was set to 2.
        RemoteConfig.store.putBoolean("limits_system", false);
        assertFalse(AdLimits.isAdLimitReached(2));
    }

    @Test
    public void countrySwitchFollowsTheAutoSetting() {
        // Without limits_country_auto the call leaves limits_country false; once it is set, the
        // same call turns the limit on.
        RemoteConfig.applyCountryLimit(true);
        assertFalse(RemoteConfig.store.prefs.getBoolean("limits_country", false));
        RemoteConfig.store.putBoolean("limits_country_auto", true);
        RemoteConfig.applyCountryLimit(true);
        assertTrue(RemoteConfig.store.prefs.getBoolean("limits_country", false));
    }
}
