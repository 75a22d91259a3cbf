/*
 * Dialog button listener whose action depends on which constructor built it. Each constructor
 * fixes kind, and onClick casts target back to the matching type.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.ads.RemoteConfig;
import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.activity.RewardActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Kind 0 pairs with ConnectedTunActivity, 1 with RewardActivity and 2 with any other Activity.
     * Overload choice uses the static type, so a ConnectedTunActivity held in an Activity variable
     * gets kind 2.
     */
    public final int kind;
    public final Object target;

    public DialogActionClickListener(ConnectedTunActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public DialogActionClickListener(RewardActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public DialogActionClickListener(Activity activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ConnectedTunActivity activity = (ConnectedTunActivity) this.target;
                activity.rateApp();
                // The complet_rate flag is stored only after rateApp has returned.
                RemoteConfig.store.putBoolean("complet_rate", true);
                break;
            }
            case 1: {
                RewardActivity activity = (RewardActivity) this.target;
                activity.finish();
                break;
            }
            default: {
                Activity activity = (Activity) this.target;
                activity.finish();
                // The current activity finishes and session_rewards is reset to false before
                // RewardActivity is started from it.
                RemoteConfig.store.putBoolean("session_rewards", false);
                activity.startActivity(new Intent(activity, RewardActivity.class));
                break;
            }
        }
    }
}
