package app.ui.listeners;

import android.util.Log;
import android.view.View;

import de.dreamvpn.app.activity.ConnectedTunActivity;

/**
 * Both load outcomes hide the placeholder and stop its animation, and a failure's message is
 * logged.
 */
public class NativeAdListener extends i4.b_2 {
    public final ConnectedTunActivity activity;

    public NativeAdListener(ConnectedTunActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void e() {
        this.activity.adPlaceholder.setVisibility(View.GONE);
        this.activity.adPlaceholder.stopAnimation();
    }

    @Override
    public void c(i4.k_2 adError) {
        this.activity.adPlaceholder.stopAnimation();
        this.activity.adPlaceholder.setVisibility(View.GONE);
        Log.e("NativeLoaderr", adError.b);
    }

    public void onAdClosed() {
    }
}
