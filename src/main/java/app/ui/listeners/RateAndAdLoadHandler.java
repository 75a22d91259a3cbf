/*
 * Serves two asynchronous callbacks for ConnectedTunActivity. It renders a loaded native ad into
 * the ad container card, and it handles the result of a review-info request. A successful request
 * launches the review flow through the activity's reviewManager. A failed one falls back to a
 * local rating dialog whose buttons and dismiss listener add no action beyond closing it.
 */
package app.ui.listeners;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.tunnel.listeners.TunEventListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewInfo;

import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.ConnectedTunActivity;

public final class RateAndAdLoadHandler implements NativeAd.OnNativeAdLoadedListener, OnCompleteListener<ReviewInfo> {
    public final ConnectedTunActivity activity;

    public RateAndAdLoadHandler(ConnectedTunActivity activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ConnectedTunActivity connectedTunActivity = this.activity;
        // The ad is stored on the activity before rendering, so the activity keeps a reference to
        // the one now on screen.
        connectedTunActivity.nativeAd = nativeAd;
        CardView cardView = (CardView) connectedTunActivity.findViewById(R.id.ad_containers);
        NativeAdView nativeAdView = (NativeAdView) connectedTunActivity.getLayoutInflater().inflate(R.layout.native_temple_full, null);
        connectedTunActivity.populateNativeAdView(nativeAd, nativeAdView);
        // The card is cleared before the new view is added, so it holds a single ad view even when
        // ads load more than once.
        cardView.removeAllViews();
        cardView.addView(nativeAdView);
    }

    @Override
    public void onComplete(Task<ReviewInfo> reviewTask) {
        ConnectedTunActivity connectedTunActivity = this.activity;
        if (reviewTask.isSuccessful()) {
            ReviewInfo reviewInfo = reviewTask.getResult();
            // Completion of the launched flow goes to TunEventListener.defaultListener; nothing
            // here waits on it.
            connectedTunActivity.reviewManager.launchReviewFlow(connectedTunActivity, reviewInfo).addOnCompleteListener(TunEventListener.defaultListener);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(connectedTunActivity);
            // The dialog is configured by writing AlertParams fields directly, with each text
            // resolved from resources through the params' context.
            AlertController.AlertParams params = builder.P;
            params.mTitle = params.mContext.getText(R.string.rate_app_title);
            params.mMessage = params.mContext.getText(R.string.rate_app_message);
            params.mPositiveButtonText = params.mContext.getText(R.string.rate_btn_pos);
            params.mPositiveButtonListener = NoOpClickListener.INSTANCE;
            params.mNegativeButtonText = params.mContext.getText(R.string.rate_btn_neg);
            params.mNegativeButtonListener = NoOpClickListener.INSTANCE;
            params.mNeutralButtonText = params.mContext.getText(R.string.rate_btn_nut);
            params.mNeutralButtonListener = NoOpClickListener.INSTANCE;
            params.mOnDismissListener = EmptyDismissListener.INSTANCE;
            builder.create().show();
        }
    }
}
