/*
 * Ad listener that stops the activity's placeholder animation and hides the placeholder whether
 * the ad loads or fails; a failure also logs the error message under the NativeLoaderr tag.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import de.dreamvpn.app.activity.ConnectedTunActivity;

public class NativeAdListener extends AdListener {
    public final ConnectedTunActivity activity;

    public NativeAdListener(ConnectedTunActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.adPlaceholder.setVisibility(View.GONE);
        this.activity.adPlaceholder.stopAnimation();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        this.activity.adPlaceholder.stopAnimation();
        this.activity.adPlaceholder.setVisibility(View.GONE);
        Log.e("NativeLoaderr", adError.getMessage());
    }

    /**
     * Closing an ad changes nothing here.
     */
    public void onAdClosed() {
    }
}
