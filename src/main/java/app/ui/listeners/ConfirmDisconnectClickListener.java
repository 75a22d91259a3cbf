/*
 * Handles the confirm button of the disconnect dialog. It closes the dialog, may start loading a
 * disconnect interstitial through the shared AdManager, then either shows a non-cancelable
 * progress dialog and defers the disconnect by ten seconds or disconnects at once. The ad load and
 * the deferred path are both gated by the same remote-config checks and by the ad limit check
 * called with argument 2.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdLimits;
import app.ads.AdManager;
import app.ads.RemoteConfig;
import app.ads.SpeedupAdCallback;
import de.dreamvpn.app.activity.MainActivity;

public final class ConfirmDisconnectClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ConfirmDisconnectClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        AlertDialog dialog = this.dialog;
        dialog.dismiss();
        AdManager adManager = RemoteConfig.callback;
        // The second stored in currentSecLoad3 is compared with the current one, so at most one
        // load starts within the same second; the write just below records the second of this
        // load.
        if (RemoteConfig.isAdAfterExit() && !RemoteConfig.getDisconnectInterstitialId(true).isEmpty() && RemoteConfig.store.prefs.getInt("currentSecLoad3", 0) != RemoteConfig.getCurrentSecond()) {
            if (!AdLimits.isAdLimitReached(2)) {
                RemoteConfig.store.putInt("currentSecLoad3", RemoteConfig.getCurrentSecond());
                // The static loading flag on AdManager is raised before the asynchronous load is
                // issued.
                AdManager.isLoadingSpeedupAd = true;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                InterstitialAd.load(adManager.activity, RemoteConfig.getDisconnectInterstitialId(false), request, new SpeedupAdCallback(adManager));
            }
        }
        // The progress dialog goes into a static MainActivity field, so it stays reachable after
        // this method returns.
        MainActivity.progressDialog = new ProgressDialog(activity);
        MainActivity.progressDialog.setCancelable(false);
        MainActivity.progressDialog.setMessage("Disconnecting...");
        if (RemoteConfig.isAdAfterExit() && !RemoteConfig.getDisconnectInterstitialId(true).isEmpty()) {
            MainActivity.progressDialog.show();
            if (!AdLimits.isAdLimitReached(2)) {
                // The mode 3 runnable is posted for 10000 ms later, and returning skips the
                // immediate disconnect below.
                new Handler().postDelayed(new MainActivityRunnable(activity, 3), 10000L);
                return;
            }
            // Once the limit is reached, the dialog just shown is closed again and control falls
            // through to an immediate disconnect.
            MainActivity.progressDialog.dismiss();
        }
        activity.disconnect();
    }
}
