package app.ads;

import android.app.ProgressDialog;

/** Closes the "Loading servers..." dialog when the config took too long. */
public final class LoadingTimeoutTask implements Runnable {
    public static final LoadingTimeoutTask instance = new LoadingTimeoutTask();

    @Override
    public void run() {
        ProgressDialog progressDialog = RemoteConfig.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
