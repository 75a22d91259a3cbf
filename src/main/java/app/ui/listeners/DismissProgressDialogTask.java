/*
 * Shared Runnable that dismisses MainActivity's static progress dialog; when no dialog has been
 * created, running it does nothing.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

import de.dreamvpn.app.activity.MainActivity;

public final class DismissProgressDialogTask implements Runnable {
    public static final DismissProgressDialogTask instance = new DismissProgressDialogTask();

    @Override
    public final void run() {
        ProgressDialog progressDialog = MainActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
