/*
 * Wraps one private SharedPreferences file with one-line setters and an int getter; every setter
 * writes with apply().
 */
package de.dreamvpn.app.myUtils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings: the preference file named "", which RemoteConfig.saveUrl writes too. */
public class sqlite {
    public final SharedPreferences prefs;

    public sqlite(Context context) {
        this.prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        // apply() changes the in-memory value at once and writes to disk in the background, so a
        // read right after it already sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A key that was never stored reads as 0.
        return prefs.getInt(key, 0);
    }
}
