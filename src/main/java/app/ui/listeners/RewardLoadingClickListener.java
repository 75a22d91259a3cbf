/*
 * Dialog button listener that asks RewardActivity to load an ad, passing a random boolean from
 * RemoteConfig, then shows a short Loading toast; the dialog and button index are ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.ads.RemoteConfig;
import de.dreamvpn.app.activity.RewardActivity;

public final class RewardLoadingClickListener implements DialogInterface.OnClickListener {
    public final RewardActivity activity;

    public RewardLoadingClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RewardActivity activity = this.activity;
        activity.loadAd(RemoteConfig.randomBoolean());
        Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
    }
}
