/*
 * When the review request succeeds, launches the Play review flow with the returned ReviewInfo and
 * passes its completion to TunEventListener.defaultListener. On failure, it instead builds an
 * AlertDialog from the rate string resources, with NoOpClickListener on both buttons.
 */
package callbacks;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.MainActivity;

import app.tunnel.listeners.TunEventListener;
import app.ui.listeners.NoOpClickListener;

/** The main screen's review answer: the review flow when the store gives one, else the rate dialog. */
public final class ReviewFlowCallback implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewFlowCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.flowManager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(TunEventListener.defaultListener);
            // Returning here keeps the fallback rate dialog from also showing after a successful
            // request.
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // create() reads these fields of builder.P, so setting them here has the same effect as
        // the builder's setter methods.
        AlertController.AlertParams params = builder.P;
        params.mTitle = activity.getText(R.string.rate_app_title);
        params.mMessage = activity.getText(R.string.rate_app_message);
        params.mPositiveButtonText = activity.getText(R.string.rate_btn_pos);
        params.mPositiveButtonListener = NoOpClickListener.INSTANCE;
        params.mNegativeButtonText = activity.getText(R.string.rate_btn_neg);
        params.mNegativeButtonListener = NoOpClickListener.INSTANCE;
        builder.create().show();
    }
}
