package app.util;

import de.dreamvpn.app.activity.MainActivity;

import app.ui.listeners.DismissProgressDialogTask;

/** What follows an ad: while the "Disconnecting..." dialog is pending, close it and disconnect. */
public final class AfterAdAction {
    public static void run() {
        if (MainActivity.progressDialog != null) {
            DismissProgressDialogTask.instance.run();
            MainActivity.instance.disconnect();
        }
    }
}
