/*
 * Dialog button listener with an empty body, shared as INSTANCE; RateAndAdLoadHandler attaches it
 * to all three buttons of its fallback rating dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
