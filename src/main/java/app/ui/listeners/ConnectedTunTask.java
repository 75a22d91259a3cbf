/*
 * Runnable that acts on a ConnectedTunActivity according to the mode fixed at construction, so one
 * class serves several deferred actions on that screen.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.RemoteConfig;
import de.dreamvpn.app.activity.ConnectedTunActivity;

/**
 * Mode 0 loads the activity's interstitial, mode 1 closes the activity, and any other value
 * reveals filled text fields and resets the rating panel.
 */
public final class ConnectedTunTask implements Runnable {
    public final int mode;
    public final ConnectedTunActivity activity;

    public ConnectedTunTask(ConnectedTunActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            ConnectedTunActivity connectedTunActivity = this.activity;
            connectedTunActivity.adManager.loadConnectedActivityAd();
        } else {
            if (mode != 1) {
                // Each panel is swapped only when its text is non-empty; an empty field keeps its
                // placeholder visible.
                if (!activity.infoText.getText().toString().isEmpty()) {
                    activity.infoPlaceholder.setVisibility(View.GONE);
                    activity.infoText.setVisibility(View.VISIBLE);
                }

                if (!activity.detailText.getText().toString().isEmpty()) {
                    activity.detailPlaceholder.setVisibility(View.GONE);
                    activity.detailText.setVisibility(View.VISIBLE);
                }

                // The rating is zeroed before the panel is shown, so each new rating starts from
                // no stars.
                activity.ratingBar.setRating(0f);
                activity.ratingLayout.setVisibility(View.VISIBLE);
                // The country limit in RemoteConfig is also cleared by passing false.
                RemoteConfig.setCountryLimit(false);
            } else {
                activity.finish();
            }
        }
    }
}
