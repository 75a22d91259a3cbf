/*
 * Stateless dismiss listener with an empty body; RateAndAdLoadHandler sets INSTANCE on its
 * fallback rating dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
