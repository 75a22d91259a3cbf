/*
 * Stateless dismiss listener with an empty body, shared through INSTANCE; a dialog dismissed with
 * it triggers no extra action.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public static final MainDismissListener INSTANCE = new MainDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
