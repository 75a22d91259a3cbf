package app.ads;

import android.content.DialogInterface;

import de.dreamvpn.app.myUtils.sqlite;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        sqlite store = RemoteConfig.store;
        dialogInterface.dismiss();
    }
}
