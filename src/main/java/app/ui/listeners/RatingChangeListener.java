/*
 * Forwards every rating bar change to the activity's rateApp, ignoring the new value and fromUser,
 * so a change made in code also triggers it.
 */
package app.ui.listeners;

import android.widget.RatingBar;

import de.dreamvpn.app.activity.ConnectedTunActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ConnectedTunActivity activity;

    public RatingChangeListener(ConnectedTunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.activity.rateApp();
    }
}
