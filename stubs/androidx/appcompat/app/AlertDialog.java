// Stand-in for AndroidX appcompat's AlertDialog, built on the framework's AlertDialog: its Builder
// keeps the parameters in the field P, as the app reads them.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        /**
         * This create does not make a cancelable dialog cancel on touches outside it, unlike
         * appcompat's, which does.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            dialog.setTitle(P.mTitle);
            if (P.mMessage != null) dialog.setMessage(P.mMessage);
            if (P.mView != null) dialog.setView(P.mView);
            setButton(dialog, BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            setButton(dialog, BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            setButton(dialog, BUTTON_NEUTRAL, P.mNeutralButtonText, P.mNeutralButtonListener);
            dialog.setCancelable(P.mCancelable);
            dialog.setOnDismissListener(P.mOnDismissListener);
            return dialog;
        }

        private static void setButton(AlertDialog dialog, int which, CharSequence text, DialogInterface.OnClickListener listener) {
            if (text != null) dialog.setButton(which, text, listener);
        }
    }
}
