/*
 * Shared Runnable that shows MainActivity's static progress dialog; the dialog must already exist,
 * as null is not checked.
 */
package app.ui.listeners;

import de.dreamvpn.app.activity.MainActivity;

public final class ShowProgressDialogTask implements Runnable {
    public static final ShowProgressDialogTask instance = new ShowProgressDialogTask();

    @Override
    public final void run() {
        MainActivity.progressDialog.show();
    }
}
