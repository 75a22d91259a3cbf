// Stand-in for the in-app review's flow token (the Play Store is absent here).
package com.google.android.play.core.review;

public final class ReviewInfo {
}
