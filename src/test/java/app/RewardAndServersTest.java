/*
 * Checks the reward screen and the server list. The reward cases answer the screen's dialogs
 * through press and read the reward count from RemoteConfig. The list cases serve a config and a
 * server payload, refresh the list, and follow a pick back to the main screen and its next
 * connection.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.RemoteConfig;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.activity.RewardActivity;
import de.dreamvpn.app.activity.ServersListActivityPro;

public class RewardAndServersTest extends AppTestBase {
    /**
     * Clicks a button of the newest dialog, then runs the looper briefly so the handler's
     * follow-up, such as a toast or a new dialog, happens before the test checks.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(10);
    }

    @Test
    public void watchedRewardAdCountsAndOffersAnother() throws Exception {
        saveConfig(sampleConfig());
        RewardActivity reward = start(RewardActivity.class);
        // The positive answer starts loading the reward ad. One more idle delivers it, which
        // counts one reward and shows a second dialog; that dialog's positive answer finishes and
        // restarts RewardActivity for another ad.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        idle(10);
        assertEquals(1, RemoteConfig.countReward(false));
        assertEquals("Reward received", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(reward.isFinishing());
        assertEquals(RewardActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardAdWithoutIdFailsAndCountsNothing() throws Exception {
        JSONObject config = sampleConfig();
        // Blanking both reward unit ids makes the load fail, and the SDK's error message is shown
        // in a toast while the count stays 0.
        config.getJSONObject("admob").put("rewardVideoId", "").put("rewardInter", "");
        saveConfig(config);
        start(RewardActivity.class);
        press(DialogInterface.BUTTON_POSITIVE);
        idle(10);
        assertEquals("The ad could not load: No ad unit id", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RemoteConfig.countReward(false));
    }

    @Test
    public void refreshDownloadsTheListAndAPickIsConnectedNext() throws Exception {
        serve(sampleConfig(), serverPayload(sampleServers()));
        saveConfig(sampleConfig());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tapping the server row opens the list. The main activity is paused while the list runs
        // and resumed after the pick, mirroring a return to it.
        main.findViewById(R.id.server_row).performClick();
        assertEquals(ServersListActivityPro.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.pause();
        ServersListActivityPro list = start(ServersListActivityPro.class);
        ListView servers = list.findViewById(R.id.servers_list);
        // Nothing is saved in this case, so the list starts empty until refresh downloads three
        // servers.
        assertEquals(0, servers.getCount());

        list.findViewById(R.id.btn_refresh).performClick();
        // The refresh finishes asynchronously, so the test polls for the success toast and only
        // then idles.
        waitFor(() -> "Refresh Servers Success!".equals(ShadowToast.getTextOfLatestToast()));
        idle(2000);
        assertEquals(3, servers.getCount());
        // Position 1 holds Paris 1, the same server the connected-screen cases select with index
        // 1.
        assertEquals("Paris 1", servers.getItemAtPosition(1));

        shadowOf(servers).performItemClick(1);
        assertTrue(list.isFinishing());
        controller.resume();
        assertEquals("Paris 1", main.serverName.getText().toString());
        // After the pick, connect stores France as the connected country, which shows the pick is
        // used by the next connection.
        main.connect();
        assertEquals("France", RemoteConfig.store.prefs.getString("connected_country", ""));
    }

    @Test
    public void payloadThatDoesNotDecryptLeavesTheListAndBackCloses() throws Exception {
        // A body that does not decrypt must leave serverData and the three saved servers
        // untouched. Any toast is awaited as the sign that the refresh has ended.
        serve(sampleConfig(), "not encrypted");
        saveConfig(sampleConfig());
        saveServers(sampleServers(), 0);
        ServersListActivityPro list = start(ServersListActivityPro.class);
        String before = list.serverData;
        list.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        idle(2000);
        assertEquals(before, list.serverData);
        assertEquals(3, ((ListView) list.findViewById(R.id.servers_list)).getCount());

        // Back finishes the list with the slide-out-right exit animation.
        list.findViewById(R.id.btn_back).performClick();
        assertTrue(list.isFinishing());
        assertEquals(R.anim.anim_slide_out_right, shadowOf(list).getPendingTransitionExitAnimationResourceId());
    }
}
