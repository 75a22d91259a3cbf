/*
 * View click listener whose constructor overload fixes kind. A ConnectedTunActivity opens a
 * decrypted link, an AlertDialog is dismissed, and a ServersListActivityPro closes with a slide
 * animation. onClick casts target back according to kind, so the constructors and the switch must
 * stay in step.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.RemoteConfig;
import app.util.StringCipher;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.activity.ServersListActivityPro;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(ConnectedTunActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public NavigationClickListener(AlertDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public NavigationClickListener(ServersListActivityPro activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ConnectedTunActivity activity = (ConnectedTunActivity) this.target;
                // This is the same link source as MixedActionClickListener kind 0:
                // internal_ads_link decrypted with key 1 and sent as a VIEW intent.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(StringCipher.decrypt(activity.getKey(1), RemoteConfig.store.prefs.getString("internal_ads_link", ""))))));
                break;
            }
            case 1: {
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                break;
            }
            default: {
                ServersListActivityPro activity2 = (ServersListActivityPro) this.target;
                activity2.finish();
                // Called right after finish so the closing transition slides left-in, right-out.
                // This reverses the slide used when MainActionClickListener opens the server list.
                activity2.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
            }
        }
    }
}
