// Stand-in for AndroidX appcompat's AlertDialog, built on the framework's AlertDialog: its Builder
// keeps the parameters in the field a, as the app reads them.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            this.a = new AlertController.AlertParams(context);
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(a.mContext);
            dialog.setTitle(a.mTitle);
            if (a.mMessage != null) dialog.setMessage(a.mMessage);
            if (a.mView != null) dialog.setView(a.mView);
            setButton(dialog, BUTTON_POSITIVE, a.mPositiveButtonText, a.mPositiveButtonListener);
            setButton(dialog, BUTTON_NEGATIVE, a.mNegativeButtonText, a.mNegativeButtonListener);
            setButton(dialog, BUTTON_NEUTRAL, a.mNeutralButtonText, a.mNeutralButtonListener);
            dialog.setCancelable(a.mCancelable);
            dialog.setOnDismissListener(a.mOnDismissListener);
            return dialog;
        }

        private static void setButton(AlertDialog dialog, int which, CharSequence text, DialogInterface.OnClickListener listener) {
            if (text != null) dialog.setButton(which, text, listener);
        }
    }
}
