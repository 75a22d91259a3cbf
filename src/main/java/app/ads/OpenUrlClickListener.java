/*
 * Dialog button handler that opens a URL through an Intent started from the application context,
 * optionally limited to one package, and then finishes the given activity. Any exception while
 * building or starting the Intent is caught and printed, so a failed start leaves the activity
 * open.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import de.dreamvpn.app.ApplicationLoader;

import app.util.StringCipher;

public final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    public final String url;
    public final String packageName;
    public final Activity activity;

    public OpenUrlClickListener(String url, String packageName, Activity activity) {
        this.url = url;
        this.packageName = packageName;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String url = this.url;
        String packageName = this.packageName;
        Activity activity = this.activity;
        try {
            Intent intent = new Intent(StringCipher.decode(""));
            intent.setData(Uri.parse(url));
            intent.setFlags(268435456);
            // An empty package name leaves the Intent open to any handler; a null one throws and
            // is caught below.
            if (!packageName.isEmpty()) {
                intent.setPackage(packageName);
            }
            intent.setFlags(Integer.parseInt(StringCipher.decode("")));
            ApplicationLoader.context.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
