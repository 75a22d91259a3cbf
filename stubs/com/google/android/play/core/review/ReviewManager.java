// Stand-in for the in-app review manager: the Play Store is absent here, so a request answers
// unsuccessful; only a test's own call to setStoreInstalled(true) makes it succeed.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import tasks.ReviewTask;

public class ReviewManager {
    private static boolean storeInstalled;

    public ReviewManager(Context context) {
    }

    public static void setStoreInstalled(boolean installed) {
        storeInstalled = installed;
    }

    public ReviewTask requestFlow() {
        return new ReviewTask(storeInstalled, storeInstalled ? new ReviewInfo() : null);
    }

    public ReviewTask launchReviewFlow(Activity activity, ReviewInfo info) {
        Log.i("Review", "review flow launched");
        return new ReviewTask(true, null);
    }
}
