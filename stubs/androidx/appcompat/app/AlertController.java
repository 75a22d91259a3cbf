// Stand-in for AndroidX appcompat's AlertController (package-private there, and Maven puts no AAR
// on a class path): the builder parameters that the app sets.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public boolean mCancelable = true;
        public View mView;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
