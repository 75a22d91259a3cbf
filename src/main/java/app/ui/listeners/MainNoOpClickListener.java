/*
 * Dialog button listener with an empty body, shared as one INSTANCE; a button using it still
 * closes the dialog through AlertDialog's own button handling.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class MainNoOpClickListener implements DialogInterface.OnClickListener {
    public static final MainNoOpClickListener INSTANCE = new MainNoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
