/*
 * Decides whether ads of a given kind should be held back, using values kept in
 * RemoteConfig.store's preferences. A country rule is checked first and wins outright. Otherwise,
 * when "limits_system" is on, each ad kind compares today's click count against a configured
 * maximum: kind 1 uses the native counters, kind 2 the interstitial ones, and any other value the
 * app-open ones. The counters are raised by the click callbacks in AdManager and
 * AppOpenAdListener.
 */
package app.ads;

import app.util.StringCipher;

public class AdLimits {
    public static boolean isAdLimitReached(int type) {
        boolean responseList = false;
        // The country rule needs three things together: the flag set, a non-empty stored country
        // code, and that code equal to the decrypted value; an empty stored code never matches.
        boolean limitedCountries =
                RemoteConfig.store.prefs.getBoolean("limits_country", false)
                        && !RemoteConfig.store.prefs.getString("CountryCode", "").isEmpty()
                        && RemoteConfig.store.prefs.getString("CountryCode", "")
                        .equals(String.valueOf(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(1), "ODhkMjk2ZGVlMmQzY2E0Y+wb2KgabLIZBcIIrzl2HS8=")));
        if (limitedCountries) {
            return true;
        }
        // With "limits_system" off and no country match, the method returns false for every kind.
        if (RemoteConfig.store.prefs.getBoolean("limits_system", false)) {
            if (type == 1) {
                int maxClicks = RemoteConfig.store.prefs.getInt("max_clicks_native", 2147483647);
                int currentDayOfMonth = RemoteConfig.getCurrentDayOfMonth();

                // A stored day other than today means the count belongs to an earlier day, so it
                // is zeroed before comparing; the stored day is not updated here, only the click
                // callbacks write it.
                if (RemoteConfig.store.prefs.getInt("current_day_ad_native", 0) != currentDayOfMonth) {
                    RemoteConfig.store.putInt("native_clicks", 0);
                }

                // With the default maximum of Integer.MAX_VALUE the limit is never reached; a
                // maximum of 2 with 2 recorded clicks returns true.
                return maxClicks <= RemoteConfig.store.prefs.getInt("native_clicks", 0);
            } else if (type == 2) {
                int maxClicks = RemoteConfig.store.prefs.getInt("max_clicks_interstitial", 2147483647);
                int currentDayOfMonth = RemoteConfig.getCurrentDayOfMonth();

                if (RemoteConfig.store.prefs.getInt("current_day_ad_Interstitial", 0) != currentDayOfMonth) {
                    RemoteConfig.store.putInt("interstitial_clicks", 0);
                }

                return maxClicks <= RemoteConfig.store.prefs.getInt("interstitial_clicks", 0);
            } else {
                // Every kind other than 1 and 2 lands here and is judged by the app-open counters.
                int maxClicks = RemoteConfig.store.prefs.getInt("max_clicks_adopen", 2147483647);
                int currentDayOfMonth = RemoteConfig.getCurrentDayOfMonth();

                if (RemoteConfig.store.prefs.getInt("current_day_ad_adopen", 0) != currentDayOfMonth) {
                    RemoteConfig.store.putInt("adopen_clicks", 0);
                }

                if (maxClicks <= RemoteConfig.store.prefs.getInt("adopen_clicks", 0)) {
                    responseList = true;
                }
            }
        }
        return responseList;
    }
}
