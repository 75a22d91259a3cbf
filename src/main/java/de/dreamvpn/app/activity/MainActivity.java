/*
 * Runs the main screen. It binds views and wires click listeners by mode number. It makes itself
 * the target of OpenVPNService state changes and sets RemoteConfig.callback to a new AdManager,
 * then loads ads. updateUi turns the service state string into status text and buttons. connect()
 * hands the selected server to ServerConnector, which sets connecting. updateUi reads that flag
 * before resetting it: CONNECTED after an attempt runs MainActivityRunnable mode 1, and NOPROCESS
 * after an attempt starts a ten-second reconnect countdown. The static fields are shared with
 * listeners such as MainNativeAdListener and AfterAdAction. ConnectionManager moves to the next
 * saved server before connecting.
 */
package de.dreamvpn.app.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewManager;

import org.json.JSONArray;
import org.json.JSONObject;

import de.blinkt.openvpn.core.OpenVPNService;
import de.dreamvpn.app.R;

import app.ads.AdManager;
import app.ads.FetchListener;
import app.ads.OpenUrlClickListener;
import app.ads.RemoteConfig;
import app.ui.listeners.DelayedConnectTask;
import app.ui.listeners.EventLogListener;
import app.ui.listeners.MainActionClickListener;
import app.ui.listeners.MainActivityClickListener;
import app.ui.listeners.MainActivityLongClickListener;
import app.ui.listeners.MainActivityRunnable;
import app.ui.listeners.MainDismissListener;
import app.ui.listeners.MainNoOpClickListener;
import app.ui.listeners.MainNativeAdListener;
import app.ui.listeners.ReconnectCountdownTimer;
import app.ui.listeners.ShowProgressDialogTask;
import app.ui.listeners.ViewResetRunnable;
import app.ui.theme.ElevationOverlayConfig;
import app.ui.widget.PulseView;
import app.util.StringCipher;
import app.vpn.ServerConnector;

public class MainActivity extends Activity {
    /**
     * Set in onCreate and not cleared here; AfterAdAction calls disconnect through it.
     */
    public static MainActivity instance;
    /**
     * Set by the load callback in loadNativeAd. MainNativeAdListener clears it on failure or once
     * the click limit is reached.
     */
    public static NativeAd nativeAd;
    /** The "Disconnecting..." dialog while a disconnect waits for its ad. */
    public static ProgressDialog progressDialog;
    /**
     * True only between onResume and onPause, and read through isDisplayed.
     */
    private static boolean displayed;

    /**
     * An inner class, so it can read serverName and call this activity's connect().
     */
    public final ConnectionManager connectionManager = new ConnectionManager();
    public ReviewManager flowManager;
    public ReconnectCountdownTimer connectionTimer;
    public ObjectAnimator fadeOutAnimator;
    public ObjectAnimator fadeInAnimator;
    public AnimatorSet blinkAnimator;
    public View splashLoadingView;
    public View splashContentView;
    public View connectIcon;
    public View statusIcon;
    public View errorLayout;
    public View reconnectLayout;
    public View reconnectProgress;
    public ViewGroup nativeAdContainer;
    public PulseView connectingAnimation;
    public PulseView nativeAdShimmer;
    public TextView statusText;
    public TextView serverName;
    public TextView connectButtonText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView errorText;
    public TextView reconnectButton;
    public TextView countdownText;
    /** An attempt to connect is under way. */
    public boolean connecting;
    /**
     * Set by showReconnect when a failed attempt starts the countdown.
     */
    public boolean pendingReconnect;
    public boolean isReconnecting;

    public static boolean isDisplayed() {
        return displayed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        splashLoadingView = findViewById(R.id.splash_layout);
        splashContentView = findViewById(R.id.content_layout);
        connectIcon = findViewById(R.id.connect_icon);
        statusIcon = findViewById(R.id.status_icon);
        errorLayout = findViewById(R.id.error_layout);
        reconnectLayout = findViewById(R.id.reconnect_layout);
        reconnectProgress = findViewById(R.id.reconnect_progress);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        connectingAnimation = findViewById(R.id.connecting_animation);
        nativeAdShimmer = findViewById(R.id.native_ad_shimmer);
        statusText = findViewById(R.id.status_text);
        serverName = findViewById(R.id.server_name);
        connectButtonText = findViewById(R.id.connect_button_text);
        downloadText = findViewById(R.id.download_text);
        uploadText = findViewById(R.id.upload_text);
        errorText = findViewById(R.id.error_text);
        reconnectButton = findViewById(R.id.btn_retry);
        countdownText = findViewById(R.id.countdown_text);

        View connectButton = findViewById(R.id.connect_button);
        connectButton.setOnClickListener(new MainActivityClickListener(this, 2));
        connectButton.setOnLongClickListener(new MainActivityLongClickListener(this));
        reconnectButton.setOnClickListener(new MainActionClickListener(this, 0));
        findViewById(R.id.btn_restart).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.btn_cancel_reconnect).setOnClickListener(new MainActivityClickListener(this, 1));
        findViewById(R.id.btn_details).setOnClickListener(new MainActionClickListener(this, 1));
        findViewById(R.id.btn_rate).setOnClickListener(new MainActionClickListener(this, 2));
        findViewById(R.id.btn_share).setOnClickListener(new MainActivityClickListener(this, 3));
        View serverRow = findViewById(R.id.server_row);
        serverRow.setOnClickListener(view -> {
            startActivity(new Intent(this, ServersListActivityPro.class));
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        });
        ElevationOverlayConfig overlay = new ElevationOverlayConfig(this);
        // Elevation is scaled by screen density. Example: a default of 4 at density 2.0 gives 8
        // px.
        if (overlay.enabled) {
            serverRow.setElevation(ElevationOverlayConfig.defaultElevation * overlay.density);
        }

        flowManager = new ReviewManager(this);
        // Replaced on every onCreate, so state changes reach the newest main screen.
        OpenVPNService.stateListener = new MainActivityRunnable(this, 2);
        // Replaced here, so DelayedStepTask's interstitial reloads go to this screen's AdManager.
        RemoteConfig.callback = new AdManager(this);
        RemoteConfig.callback.loadInterstitialAd();
        RemoteConfig.callback.loadConnectClickAd();
        MobileAds.initialize(this, EventLogListener.INSTANCE);
        loadNativeAd();
        updateUi();
        // MainActivityRunnable mode 0 runs at two seconds, one second before DelayedConnectTask.
        new Handler().postDelayed(new MainActivityRunnable(this, 0), 2000L);
        new Handler().postDelayed(new DelayedConnectTask(this), 3000L);
        // Checked once on create from saved values. FetchListener may also notify after a later
        // fetch.
        if (FetchListener.isUpdateDue()) {
            showUpdateDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        displayed = true;
        // Falls back to "Select a server" when the selected server has no name.
        serverName.setText(ServersListActivityPro.selectedServer().optString("name", "Select a server"));
        // Shows the dialog again on return only while a disconnect is pending and the speedup ad
        // is still loading.
        if (progressDialog != null && AdManager.isLoadingSpeedupAd) {
            ShowProgressDialogTask.instance.run();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        displayed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the countdown cannot tick after the screen is gone.
        if (connectionTimer != null) {
            connectionTimer.cancel();
        }
    }

    private void loadNativeAd() {
        if (ConnectedTunActivity.isNativeAdOn()) {
            // On success, the ad is kept in the static field, a full template is inflated, its
            // headline is filled and it is added to the container. Failures and clicks go to
            // MainNativeAdListener.
            NativeAd.load(this, RemoteConfig.getNativeAdId(false), new AdRequest(new AdRequest.Builder()), ad -> {
                nativeAd = ad;
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_temple_full, null);
                ConnectedTunActivity.populateNativeAdView(ad, adView);
                nativeAdContainer.addView(adView);
            }, new MainNativeAdListener(this));
        } else {
            // With native ads off, the placeholder stops pulsing and the container is hidden.
            nativeAdShimmer.stopShimmer();
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        params.mTitle = StringCipher.decode(RemoteConfig.store.prefs.getString("update_title", ""));
        params.mMessage = StringCipher.decode(RemoteConfig.store.prefs.getString("update_message", ""));
        params.mPositiveButtonText = "Update";
        // The button gets the stored update link and the stored update_pn value, both passed
        // unchanged through decode.
        params.mPositiveButtonListener = new OpenUrlClickListener(StringCipher.decode(RemoteConfig.store.prefs.getString("update_link", "")),
                StringCipher.decode(RemoteConfig.store.prefs.getString("update_pn", "")), this);
        params.mNegativeButtonText = "Later";
        params.mNegativeButtonListener = MainNoOpClickListener.INSTANCE;
        params.mOnDismissListener = MainDismissListener.INSTANCE;
        builder.create().show();
    }

    public boolean isConnected() {
        // OpenVPNService.I holds the service's current state as a string.
        return "CONNECTED".equals(OpenVPNService.I);
    }

    /** Connects the selected server. */
    public void connect() {
        JSONObject server = ServersListActivityPro.selectedServer();
        // optString gives an empty string for any missing field, so connect gets empty values, not
        // an exception.
        ServerConnector.connect(this, server.optString("config"), server.optString("country"), server.optString("username"), server.optString("password"));
    }

    public void disconnect() {
        // Cleared before the stop, so the NOPROCESS update that follows a user disconnect is not
        // taken as a failed attempt.
        connecting = false;
        // Clearing this tells AfterAdAction and onResume that no disconnect is pending.
        progressDialog = null;
        OpenVPNService.stop(this);
    }

    /** Shows the state of OpenVPNService.I. */
    public void updateUi() {
        // Read before the switch resets it. Example: true with NOPROCESS shows the disconnected
        // state and then the reconnect countdown. False with NOPROCESS shows only the disconnected
        // state.
        boolean attempted = connecting;
        switch (OpenVPNService.I) {
            case "CONNECTED":
                connecting = false;
                stopConnecting();
                statusText.setText("Connected");
                findViewById(R.id.dotImg).setBackgroundResource(R.drawable.shape_dot_connected);
                connectButtonText.setText("DISCONNECT");
                if (attempted) {
                    new MainActivityRunnable(this, 1).run();
                }
                break;
            case "NOPROCESS":
                connecting = false;
                showDisconnected();
                new ViewResetRunnable(this, 0).run();
                if (attempted) {
                    showReconnect();
                }
                break;
            // Any other state shows the connecting text and leaves the connecting flag as it is.
            default:
                statusText.setText(R.string.connecting);
        }
    }

    public void showDisconnected() {
        stopConnecting();
        reconnectLayout.setVisibility(View.GONE);
        statusText.setText("Disconnected");
        findViewById(R.id.dotImg).setBackgroundResource(R.drawable.shape_dot_disconnected);
        connectButtonText.setText("CONNECT");
    }

    private void stopConnecting() {
        // The field is taken and cleared first, so the set is cancelled once and later calls find
        // none.
        AnimatorSet blink = blinkAnimator;
        blinkAnimator = null;
        if (blink != null) {
            blink.cancel();
        }
        // The blink may have left the status text faded, so its alpha is restored.
        statusText.setAlpha(1f);
        connectingAnimation.stopAnimation();
        connectingAnimation.setVisibility(View.GONE);
        connectIcon.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.VISIBLE);
    }

    /** After a failed attempt: the error and the countdown to the next one. */
    private void showReconnect() {
        pendingReconnect = true;
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        reconnectLayout.setVisibility(View.VISIBLE);
        reconnectProgress.setVisibility(View.VISIBLE);
        // An earlier countdown is cancelled so that only one runs.
        if (connectionTimer != null) {
            connectionTimer.cancel();
        }
        // Ten seconds in one-second ticks, so ten ticks.
        connectionTimer = new ReconnectCountdownTimer(this, 10000L, 1000L);
        connectionTimer.start();
    }

    public void ShareApp(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The store link is built from this app's own package name.
        intent.putExtra(Intent.EXTRA_TEXT, "A fast and free VPN: https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** Moves to the saved server after the one shown and connects it. */
    public class ConnectionManager {
        public void connect() {
            JSONArray servers = ServersListActivityPro.savedServers(MainActivity.this);
            // Trimmed before comparing with the saved names.
            String current = serverName.getText().toString().trim();
            int next = 0;
            // The loop does not stop at a match, so with duplicate names the last match decides.
            // Example: servers A, B, C with B shown gives next = 2 (C). C shown gives (2+1)%3 = 0
            // (A). A name not found leaves next at 0 (A).
            for (int i = 0; i < servers.length(); i++) {
                if (current.equals(servers.optJSONObject(i).optString("name"))) {
                    next = (i + 1) % servers.length();
                }
            }
            JSONObject server = servers.optJSONObject(next);
            // With an empty list there is no server, so the selection stays as it was and the
            // previously selected server is connected.
            if (server != null) {
                ServersListActivityPro.select(server);
                serverName.setText(server.optString("name"));
            }
            MainActivity.this.connect();
        }
    }
}
