/*
 * Shared, stateless dialog button handler that only closes its dialog; the one instance can serve
 * any number of dialogs.
 */
package app.ads;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
