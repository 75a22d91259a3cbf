// Stand-in for the in-app review manager: the Play Store is absent here, so a request answers
// unsuccessful; only a test's own call to setStoreInstalled(true) makes it succeed.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    private static boolean storeInstalled;

    public ReviewManager(Context context) {
    }

    public static void setStoreInstalled(boolean installed) {
        storeInstalled = installed;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(storeInstalled, storeInstalled ? new ReviewInfo() : null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        Log.i("Review", "review flow launched");
        return new Task<>(true, null);
    }
}
