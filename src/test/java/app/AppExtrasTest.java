/*
 * Checks extras around the main screen. The update dialog must appear only for a newer version
 * code, and share must open a chooser that carries the package name. ElevationOverlayConfig must
 * read the app theme and fall back under a plain Material theme. The test also covers the daily
 * reward counter and the saved config address.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.RemoteConfig;
import app.ui.theme.ElevationOverlayConfig;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.MainActivity;

public class AppExtrasTest extends AppTestBase {
    @Test
    public void updateOfferOnlyWhenNewerThanTheApp() throws Exception {
        JSONObject config = sampleConfig();
        // An update whose version_code equals the app's own must not open a dialog.
        config.getJSONObject("update").put("version_code", RemoteConfig.getAppVersionCode());
        saveConfig(config);
        startMain();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Raising the version_code by one above the app's triggers the dialog, whose message is
        // built from "version".
        config.getJSONObject("update").put("version", 2).put("version_code", RemoteConfig.getAppVersionCode() + 1);
        saveConfig(config);
        MainActivity main = startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 2 is out.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
        // The positive button closes the dialog but leaves the main screen running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareOpensAChooser() {
        MainActivity main = startMain();
        main.findViewById(R.id.btn_share).performClick();
        // The share button starts a chooser whose wrapped intent carries the package name in its
        // text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));
    }

    @Test
    public void elevationOverlayReadsTheAppThemeOrFallsBack() {
        ElevationOverlayConfig themed = new ElevationOverlayConfig(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertTrue(themed.enabled);
        assertEquals(0xFFFF6F00, themed.accentColor);
        assertEquals(0xFF000000, themed.overlayColor);
        assertEquals(0xFFFFFFFF, themed.surfaceColor);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, themed.density, 0f);

        // A theme without the app's attributes disables the overlay and leaves surfaceColor at 0.
        ElevationOverlayConfig plain = new ElevationOverlayConfig(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material));
        assertFalse(plain.enabled);
        assertEquals(0, plain.surfaceColor);
    }

    @Test
    public void rewardCountUrlAndVersionCode() {
        // The first read also stores today's day of the month as reward_current_day;
        // countReward(true) adds one each time.
        assertEquals(0, RemoteConfig.countReward(false));
        assertEquals(RemoteConfig.getCurrentDayOfMonth(), RemoteConfig.store.getInt("reward_current_day"));
        RemoteConfig.countReward(true);
        RemoteConfig.countReward(true);
        assertEquals(2, RemoteConfig.countReward(false));

        // With no saved address, getUrl returns an empty string; once one is saved, both getters
        // return it still encrypted.
        assertEquals("", RemoteConfig.getUrl());
        String saved = app.util.StringCipher.encrypt(key(1), "https://example.com/config.json");
        RemoteConfig.saveUrl(saved);
        assertEquals(saved, RemoteConfig.getUrl());
        assertEquals(saved, RemoteConfig.getUrlOrDefault());
        assertEquals(1, RemoteConfig.getAppVersionCode());
    }
}
