/*
 * Builds the connected screen: the stored country, the selected server's name, and a speedup row
 * shown only when reward ads are on. It posts two ConnectedTunTask steps and either loads a native
 * ad or hides its placeholder. It may then open the internal-ad and rate dialogs from stored
 * config. getKey supplies the keys that StringCipher.decrypt uses, both here in internalAd and in
 * Resolver. The static instance is set on create and cleared on destroy.
 */
package de.dreamvpn.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewManager;

import de.dreamvpn.app.R;

import app.ads.AdLimits;
import app.ads.AdManager;
import app.ads.DismissDialogClickListener;
import app.ads.RemoteConfig;
import app.ui.listeners.ConnectedTunTask;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.MixedActionClickListener;
import app.ui.listeners.NativeAdListener;
import app.ui.listeners.NavigationClickListener;
import app.ui.listeners.RateAndAdLoadHandler;
import app.ui.listeners.RatingChangeListener;
import app.ui.widget.PulseView;
import app.util.StringCipher;

/** The connected screen. RemoteConfig keeps one instance, made without a context, as its key source. */
public class ConnectedTunActivity extends Activity {
    /**
     * Cleared in onDestroy only while it still points to the instance being destroyed.
     */
    public static ConnectedTunActivity instance;
    /** Loads this screen's interstitial (ConnectedTunTask mode 0). */
    public final AdManager adManager = new AdManager(this);
    public ReviewManager reviewManager;
    public NativeAd nativeAd;
    public TextView infoText;
    public TextView detailText;
    public View infoPlaceholder;
    public View detailPlaceholder;
    public View ratingLayout;
    public RatingBar ratingBar;
    public PulseView adPlaceholder;

    /** The app's own keys: 1 for settings, the config address and the server list, 2 for the backup server. */
    public String getKey(int index) {
        switch (index) {
            case 1:
                return "t7Rk2qWz9LxP4mVc";
            case 2:
                return "Hn3sY8bQe5JuD1fA";
            default:
                return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_connected);
        infoText = findViewById(R.id.info_text);
        detailText = findViewById(R.id.detail_text);
        infoPlaceholder = findViewById(R.id.info_placeholder);
        detailPlaceholder = findViewById(R.id.detail_placeholder);
        ratingLayout = findViewById(R.id.rating_layout);
        ratingBar = findViewById(R.id.rating_bar);
        adPlaceholder = findViewById(R.id.ad_placeholder);
        // Empty text when nothing is stored; ServerConnector writes this value on each connect.
        infoText.setText(RemoteConfig.store.prefs.getString("connected_country", ""));
        detailText.setText(ServersListActivityPro.selectedServer().optString("name"));
        reviewManager = new ReviewManager(this);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        View speedup = findViewById(R.id.speedup_ll);
        // Shown only when reward ads are enabled in the config.
        speedup.setVisibility(RemoteConfig.isAdRewardEnabled() ? View.VISIBLE : View.GONE);
        speedup.setOnClickListener(new MixedActionClickListener(this, 1));
        // Mode 0 runs on the next pass of the main loop, after onCreate returns. Mode 2 follows
        // one second later.
        new Handler().post(new ConnectedTunTask(this, 0));
        new Handler().postDelayed(new ConnectedTunTask(this, 2), 1000L);
        if (isNativeAdOn()) {
            // RateAndAdLoadHandler mode 0 takes the loaded ad, and NativeAdListener gets the ad's
            // events. rateApp uses the same handler and mode for the review answer.
            NativeAd.load(this, RemoteConfig.getNativeAdId(false), new AdRequest(new AdRequest.Builder()), new RateAndAdLoadHandler(this, 0), new NativeAdListener(this));
        } else {
            // The pulse is stopped before hiding, so its alpha is reset too.
            adPlaceholder.stopAnimation();
            adPlaceholder.setVisibility(View.GONE);
        }
        if (RemoteConfig.store.prefs.getBoolean("internal_ads", false)) {
            showInternalAd();
        }
        // Offered only while the rate dialog is enabled and complet_rate is not yet set.
        if (RemoteConfig.store.prefs.getBoolean("rate_dialog", false) && !RemoteConfig.store.prefs.getBoolean("complet_rate", false)) {
            showRateDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against an older instance being destroyed after a newer one's onCreate, which
        // would otherwise wipe the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    public static boolean isNativeAdOn() {
        // All three must hold: the native flag is on, the id from getNativeAdId(true) is not
        // empty, and limit 1 is not reached. MainActivity uses the same test.
        return RemoteConfig.store.prefs.getBoolean("admob_is_native", false) && !RemoteConfig.getNativeAdId(true).isEmpty() && !AdLimits.isAdLimitReached(1);
    }

    /**
     * Fills only the headline of the ad view.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        ((TextView) nativeAdView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
    }

    /** Asks the review manager; RateAndAdLoadHandler takes the answer. */
    public void rateApp() {
        reviewManager.requestReviewFlow().addOnCompleteListener(new RateAndAdLoadHandler(this, 0));
    }

    private String internalAd(String key) {
        // The stored values are decrypted with key 1. One that fails to decrypt becomes the text
        // "null" through String.valueOf, not an exception.
        return String.valueOf(StringCipher.decrypt(getKey(1), RemoteConfig.store.prefs.getString(key, "")));
    }

    private void showInternalAd() {
        // Inflated without a parent because the dialog becomes its container.
        View view = getLayoutInflater().inflate(R.layout.internal_ad, null);
        ((TextView) view.findViewById(R.id.internal_title)).setText(internalAd("internal_ads_title"));
        ((TextView) view.findViewById(R.id.internal_message)).setText(internalAd("internal_ads_message"));
        TextView open = view.findViewById(R.id.internal_open);
        open.setText(internalAd("internal_ads_btn_text"));
        open.setOnClickListener(new MixedActionClickListener(this, 0));
        view.findViewById(R.id.internal_banner).setOnClickListener(new NavigationClickListener(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.P.mView = view;
        AlertDialog dialog = builder.create();
        // This listener needs the dialog, so it is set only after create().
        view.findViewById(R.id.internal_close).setOnClickListener(new NavigationClickListener(dialog));
        dialog.show();
    }

    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        // decode returns its input unchanged, so the stored texts appear as they are.
        params.mTitle = StringCipher.decode(RemoteConfig.store.prefs.getString("rate_dialog_title", ""));
        params.mMessage = StringCipher.decode(RemoteConfig.store.prefs.getString("rate_dialog_message", ""));
        params.mPositiveButtonText = StringCipher.decode(RemoteConfig.store.prefs.getString("rate_dialog_button", ""));
        params.mPositiveButtonListener = new DialogActionClickListener(this);
        // "Later" goes to DismissDialogClickListener.instance.
        params.mNegativeButtonText = "Later";
        params.mNegativeButtonListener = DismissDialogClickListener.instance;
        builder.create().show();
    }
}
