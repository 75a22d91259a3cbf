/*
 * View click listener that performs one of three actions chosen by kind: open a link, restart into
 * RewardActivity, or dismiss a dialog. The ConnectedTunActivity constructor takes kind from the
 * caller, while the AlertDialog constructor fixes it at 2 to match the cast in the default branch.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.RemoteConfig;
import app.util.StringCipher;
import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.activity.RewardActivity;

public final class MixedActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MixedActionClickListener(ConnectedTunActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public MixedActionClickListener(AlertDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ConnectedTunActivity activity = (ConnectedTunActivity) this.target;
                // The link is the internal_ads_link preference, decrypted with the activity's key
                // 1 and opened as an ACTION_VIEW intent.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(StringCipher.decrypt(activity.getKey(1), RemoteConfig.store.prefs.getString("internal_ads_link", ""))))));
                break;
            }
            case 1: {
                ConnectedTunActivity activity2 = (ConnectedTunActivity) this.target;
                activity2.finish();
                // session_rewards is reset to false while this activity is replaced by
                // RewardActivity.
                RemoteConfig.store.putBoolean("session_rewards", false);
                activity2.startActivity(new Intent(activity2, RewardActivity.class));
                break;
            }
            default: {
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                break;
            }
        }
    }
}
