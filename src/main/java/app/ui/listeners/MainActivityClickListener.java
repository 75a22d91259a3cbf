/*
 * Click handler for MainActivity whose mode selects restart, manual disconnect, the main connect
 * toggle or sharing. The toggle branches on isConnected. When not connected, it checks the network
 * and the OpenVPNService status string, then starts a connect with a looping blink on the status
 * text and schedules AdOnConnectClickTask. When connected, it builds a disconnect confirmation
 * dialog whose two buttons use MixedActionClickListener and ConfirmDisconnectClickListener.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.RemoteConfig;
import de.blinkt.openvpn.core.OpenVPNService;
import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MainActivity activity = this.activity;
                // The activity finishes and then starts a new MainActivity from itself, so a fresh
                // instance replaces this one.
                activity.finish();
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            }
            case 1: {
                MainActivity activity2 = this.activity;
                activity2.disconnect();
                activity2.connectionTimer.cancel();
                break;
            }
            case 2: {
                MainActivity activity3 = this.activity;
                boolean connected = activity3.isConnected();
                if (!connected) {
                    if (!RemoteConfig.isNetworkAvailable()) {
                        Toast.makeText(activity3, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                    } else if (OpenVPNService.I.equals("WAIT") || OpenVPNService.I.equals("AUTH") || OpenVPNService.I.equals("RECONNECTING")) {
                        activity3.disconnect();
                        activity3.showDisconnected();
                    } else {
                        activity3.connectIcon.setVisibility(View.INVISIBLE);
                        activity3.connectingAnimation.setVisibility(View.VISIBLE);
                        activity3.connectingAnimation.play();
                        activity3.statusIcon.setVisibility(View.GONE);
                        activity3.connect();
                        // AdOnConnectClickTask.instance runs 1500 ms after connect is requested.
                        new Handler().postDelayed(AdOnConnectClickTask.instance, 1500L);
                        // In one blink cycle, the status text alpha goes from 1.0 to 0.3 over 500
                        // ms and back to 1.0 over 500 ms, one second in all. The animators are
                        // kept in the activity's fields, and RestartingAnimatorListener is
                        // attached to the set.
                        activity3.fadeOutAnimator = ObjectAnimator.ofFloat(activity3.statusText, "alpha", 1.0f, 0.3f);
                        activity3.fadeOutAnimator.setDuration(500L);
                        activity3.fadeInAnimator = ObjectAnimator.ofFloat(activity3.statusText, "alpha", 0.3f, 1.0f);
                        activity3.fadeInAnimator.setDuration(500L);
                        activity3.blinkAnimator = new AnimatorSet();
                        activity3.blinkAnimator.play(activity3.fadeInAnimator).after(activity3.fadeOutAnimator);
                        activity3.blinkAnimator.addListener(new RestartingAnimatorListener(activity3));
                        activity3.blinkAnimator.start();
                        activity3.findViewById(R.id.dotImg).setBackgroundResource(R.drawable.shape_dot_connecting);
                        TextView textView = activity3.statusText;
                        textView.setText(R.string.connecting);
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                    // Builder params are set directly. A non-cancelable dialog ignores back and
                    // outside touches, so only the two buttons of the inflated layout close it.
                    builder.P.mCancelable = false;
                    View inflate = activity3.getLayoutInflater().inflate(R.layout.disconnect, (ViewGroup) null);
                    builder.P.mView = inflate;
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.btn_cancel_disconnect);
                    LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.btn_disconnect);
                    AlertDialog dialog = builder.create();
                    // terms_of_service is written as true each time this dialog is built.
                    RemoteConfig.store.putBoolean("terms_of_service", true);
                    // The cancel button uses the dialog-only constructor, which just dismisses;
                    // the disconnect button hands both activity and dialog to
                    // ConfirmDisconnectClickListener.
                    linearLayout.setOnClickListener(new MixedActionClickListener(dialog));
                    linearLayout2.setOnClickListener(new ConfirmDisconnectClickListener(activity3, dialog));
                    // A failure to show the dialog, such as a window token that is no longer
                    // valid, is printed and ignored.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                MainActivity activity4 = this.activity;
                activity4.ShareApp(null);
                break;
            }
        }
    }
}
