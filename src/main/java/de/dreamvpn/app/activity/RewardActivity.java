/*
 * Shows a non-cancelable dialog offering an ad in exchange for a reward. Its "Load ad" button goes
 * through RewardLoadingClickListener, which reaches loadAd with the kind of ad to show. loadAd
 * loads the ad and shows it, and counts one reward when the ad is dismissed. It then opens
 * offerAnother's follow-up dialog. The reward count lives in RemoteConfig, so each dialog reads it
 * fresh.
 */
package de.dreamvpn.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.RemoteConfig;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.RewardLoadingClickListener;

/** Offers an ad for a reward, in a dialog; a watched ad counts one reward. */
public class RewardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is built by filling the builder's AlertParams fields directly instead of
        // calling its setter methods.
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Speed up";
        // countReward(false) only reads the current count; loadAd's dismissal callback calls
        // countReward(true) to add one.
        params.mMessage = "Watch an ad to speed up your connection. Rewards so far: " + RemoteConfig.countReward(false);
        params.mPositiveButtonText = "Load ad";
        params.mPositiveButtonListener = new RewardLoadingClickListener(this);
        params.mNegativeButtonText = "Close";
        params.mNegativeButtonListener = new DialogActionClickListener(this);
        // Back presses and outside touches do not close the dialog, so the user must pick one of
        // its two buttons.
        params.mCancelable = false;
        builder.create().show();
    }

    /** Loads the reward video or the reward interstitial and shows it. */
    public void loadAd(boolean video) {
        // The flag picks which remote-configured unit id to use; both kinds are loaded and shown
        // as an InterstitialAd.
        String unitId = video ? RemoteConfig.getRewardVideo(false) : RemoteConfig.getRewardInterstitialId(false);
        InterstitialAd.load(this, unitId, new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adLoadError) {
                // A failed load only shows a long toast with the SDK's error message; nothing
                // retries and no reward is counted.
                Toast.makeText(RewardActivity.this, "The ad could not load: " + adLoadError.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The callback has to be attached before show() is called, or the dismissal that
                // counts the reward would go unnoticed.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The reward is counted on dismissal, and the next offer is shown right
                        // after it.
                        RemoteConfig.countReward(true);
                        offerAnother();
                    }
                });
                ad.show(RewardActivity.this);
            }
        });
    }

    /**
     * Opens the follow-up offer after a counted reward; like onCreate's dialog, it can only be
     * closed with its buttons.
     */
    private void offerAnother() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Reward received";
        params.mMessage = "Your connection is sped up. Watch another ad?";
        params.mPositiveButtonText = "Another";
        params.mPositiveButtonListener = new DialogActionClickListener((Activity) this);
        params.mNegativeButtonText = "Close";
        params.mNegativeButtonListener = new DialogActionClickListener(this);
        params.mCancelable = false;
        builder.create().show();
    }
}
