/*
 * Runnable whose mode, fixed at construction, picks one action on MainActivity. Mode 0 swaps the
 * splash loading view for its content and may start a server refresh. Mode 1 opens
 * ConnectedTunActivity, mode 2 calls updateUi, and any other value dismisses a showing progress
 * dialog and disconnects. Mode 0 throttles its work through stored preference values.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.activity.MainActivity;
import de.dreamvpn.app.myUtils.sqlite;

import java.util.Objects;

import app.ads.LoadingTimeoutTask;
import app.ads.RemoteConfig;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity main = activity;
                View view = main.splashLoadingView;
                // 0 is View.VISIBLE and 8 is View.GONE; nothing happens unless the loading view
                // exists and the splash layout is visible.
                if (view != null && main.findViewById(R.id.splash_layout).getVisibility() == 0) {
                    main.splashContentView.setVisibility(0);
                    main.splashLoadingView.setVisibility(8);
                    int splashChecks2 = RemoteConfig.store.prefs.getInt("checkServerContentIsSuccess", 0);
                    // A server check stored in the current minute or the one before counts as
                    // recent and skips the rest, including applyCountryLimit; e.g. stored 41 with
                    // current minute 42 is recent.
                    boolean isRecent = splashChecks2 == RemoteConfig.getCurrentMinute() || splashChecks2 + 1 == RemoteConfig.getCurrentMinute();
                    boolean timePassed = isRecent;
                    if (!timePassed) {
                        int splashChecks = RemoteConfig.store.prefs.getInt("processFiles", 0);
                        int currentDay = RemoteConfig.getCurrentDayOfMonth();
                        // Day and hour are packed as day*24+hour, so the refresh runs at most once
                        // per clock hour; day 5, hour 13 gives 133.
                        if (splashChecks != currentDay * 24 + RemoteConfig.getCurrentHour()) {
                            sqlite store2 = RemoteConfig.store;
                            int currentDay1 = RemoteConfig.getCurrentDayOfMonth();
                            // The hour is stored before the fetch starts, so a failed fetch is not
                            // retried within that hour.
                            store2.putInt("processFiles", currentDay1 * 24 + RemoteConfig.getCurrentHour());
                            if (RemoteConfig.progressDialog == null) {
                                RemoteConfig.progressDialog = new ProgressDialog(MainActivity.instance);
                            }
                            RemoteConfig.progressDialog.setMessage("Loading servers...");
                            RemoteConfig.progressDialog.setCancelable(false);
                            RemoteConfig.progressDialog.show();
                            // LoadingTimeoutTask runs 10 seconds later whether or not the fetch
                            // has finished.
                            new Handler().postDelayed(LoadingTimeoutTask.instance, 10000L);
                            RemoteConfig.fetchConfig("NTMzYjE0ODZiMjdmYzdhOPoE0GD3Y5TziwelqGPInP1H4MyRUOusdqXXcMfduXqaTsR/QgT3+U7yN+KstsLbZo/9jTQ2aUppQgUfVCbxLwKIoEzm6xepqyll0SeeQxS8", true);
                        }
                        // Runs whenever the check was not recent, even when the hourly fetch was
                        // skipped.
                        RemoteConfig.applyCountryLimit(true);
                        break;
                    }
                }
                break;
            case 1:
                Activity activity = this.activity;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, ConnectedTunActivity.class));
                break;
            case 2:
                MainActivity main_2 = this.activity;
                main_2.updateUi();
                break;
            default:
                MainActivity main_3 = this.activity;
                Objects.requireNonNull(main_3);
                // Uses MainActivity's static dialog, not RemoteConfig.progressDialog from mode 0;
                // disconnect happens only if that dialog is still showing when this runs.
                ProgressDialog progressDialog = MainActivity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    MainActivity.progressDialog.dismiss();
                    main_3.disconnect();
                    break;
                }
                break;
        }
    }

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }
}
