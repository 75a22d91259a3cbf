/*
 * Drives the screen shown after connecting, under Robolectric. Each case writes a sample config
 * into the store, connects from the main screen, then checks what the connected screen shows, its
 * ads and dialogs, and where its controls lead. connectedScreen is the shared setup. Its two flags
 * are written into the config's rate and admob sections before the config is saved and the main
 * screen starts. Ad and review outcomes are read from log lines under the tags Ads and Review
 * rather than from views.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ads.RemoteConfig;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.activity.RewardActivity;

public class ConnectedScreenTest extends AppTestBase {
    /**
     * Reaches the connected screen the way a user does. With the server at index 1 saved, a click
     * on connect is expected to start ConnectedTunActivity after a second of looper time.
     * Robolectric only records a started intent, so the test starts that activity itself and then
     * checks that the recorded intent named the same class.
     */
    private ConnectedTunActivity connectedScreen(boolean rateDialog, boolean internalAd) throws Exception {
        JSONObject config = sampleConfig();
        config.getJSONObject("rate").put("status", rateDialog);
        config.getJSONObject("admob").put("isInternalAd", internalAd);
        saveConfig(config);
        saveServers(sampleServers(), 1);
        MainActivity main = startMain();
        main.findViewById(R.id.connect_button).performClick();
        idle(1000);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ConnectedTunActivity screen = start(ConnectedTunActivity.class);
        assertEquals(ConnectedTunActivity.class.getName(), intent.getComponent().getClassName());
        return screen;
    }

    @Test
    public void showsInfoAdsAndOpensTheRewardScreen() throws Exception {
        // Clearing the log first means the interstitial check below only sees lines written during
        // this case.
        ShadowLog.clear();
        ConnectedTunActivity screen = connectedScreen(false, false);
        idle(1000);
        assertEquals(View.VISIBLE, screen.infoText.getVisibility());
        assertEquals("France", screen.infoText.getText().toString());
        assertEquals("Paris 1", screen.detailText.getText().toString());
        assertEquals(View.VISIBLE, screen.ratingLayout.getVisibility());
        // A fresh screen shows an empty rating bar. Setting a rating is what opens the app's own
        // rate dialog in a later case.
        assertEquals(0f, screen.ratingBar.getRating(), 0f);
        // The connected-screen interstitial is confirmed only through its Ads log line, which
        // names the unit id.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("shown sample-interstitial-connected")));
        ViewGroup card = screen.findViewById(R.id.ad_containers);
        // The first child of the ad container is expected to be the filled native ad view, whose
        // headline carries the unit id. The placeholder is hidden once that view is in place.
        assertEquals("Ad sample-native", ((TextView) ((NativeAdView) card.getChildAt(0)).findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, screen.adPlaceholder.getVisibility());

        View speedup = screen.findViewById(R.id.speedup_ll);
        assertEquals(View.VISIBLE, speedup.getVisibility());
        // Tapping speedup finishes this screen and clears session_rewards, then opens
        // RewardActivity. The flag is read with a default of true, so reading false proves a write
        // happened.
        speedup.performClick();
        assertTrue(screen.isFinishing());
        assertFalse(RemoteConfig.store.prefs.getBoolean("session_rewards", true));
        assertEquals(RewardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void internalAdOpensItsLinkAndCloses() throws Exception {
        ConnectedTunActivity screen = connectedScreen(false, true);
        // With isInternalAd set, the internal ad dialog is already open when the screen starts,
        // with no idle needed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sample offer", ((TextView) dialog.findViewById(R.id.internal_title)).getText().toString());
        // Both the open button and the banner fire a VIEW intent for the same offer link, while
        // close only dismisses the dialog.
        dialog.findViewById(R.id.internal_open).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/offer", intent.getDataString());
        dialog.findViewById(R.id.internal_banner).performClick();
        assertEquals("https://example.com/offer", shadowOf(screen).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.internal_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratingWithoutTheStoreShowsTheRateDialogAndWithItLaunchesTheFlow() throws Exception {
        ConnectedTunActivity screen = connectedScreen(false, false);
        idle(1000);
        // A rating of 4 while no store is installed falls back to the app's rate dialog, and its
        // neutral button dismisses it.
        screen.ratingBar.setRating(4f);
        idle(10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.rate_app_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(10);
        assertFalse(dialog.isShowing());

        // Once the store is reported installed, rateApp is expected to start the review flow, seen
        // as the first Review log line. Clearing the log first keeps that line at index 0.
        ReviewManager.setStoreInstalled(true);
        ShadowLog.clear();
        screen.rateApp();
        idle(10);
        assertEquals("review flow launched", ShadowLog.getLogsForTag("Review").get(0).msg);
    }

    @Test
    public void rateDialogFromTheConfigRatesOnce() throws Exception {
        // The store flag is set before the screen starts, so the positive answer in the
        // config-driven dialog goes straight to the review flow.
        ReviewManager.setStoreInstalled(true);
        connectedScreen(true, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Enjoying the app?", shadowOf(dialog).getTitle().toString());
        ShadowLog.clear();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        // complet_rate is read with a default of false, so reading true shows the answer was
        // stored.
        assertTrue(RemoteConfig.store.prefs.getBoolean("complet_rate", false));
        assertEquals("review flow launched", ShadowLog.getLogsForTag("Review").get(0).msg);

        // Comparing the shown-dialog count before and after a second start shows that the stored
        // answer stops the rate dialog from appearing again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        start(ConnectedTunActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void mainRateControlAsksForTheReviewToo() {
        // The main screen's rate control follows the same two paths: the rate dialog first, then
        // the review flow once the store is installed.
        MainActivity main = startMain();
        main.findViewById(R.id.btn_rate).performClick();
        idle(10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.rate_app_message), shadowOf(dialog).getMessage().toString());

        ReviewManager.setStoreInstalled(true);
        ShadowLog.clear();
        main.findViewById(R.id.btn_rate).performClick();
        idle(10);
        assertEquals("review flow launched", ShadowLog.getLogsForTag("Review").get(0).msg);
    }
}
