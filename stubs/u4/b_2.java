// Stand-in for the ad SDK's native ad: no ad is fetched; a non-empty unit id loads one whose
// headline names it, an empty one fails. Callbacks arrive later on the main looper.
package u4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    private String headline;

    private b_2(String headline) {
        this.headline = headline;
    }

    public interface NativeAdLoadCallback {
        void onNativeAdLoaded(b_2 nativeAd);
    }

    public static void load(Context context, String unitId, i4.e_2 request, NativeAdLoadCallback callback, i4.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                listener.c(new i4.k_2("No ad unit id"));
            } else {
                callback.onNativeAdLoaded(new b_2("Ad " + unitId));
                listener.e();
            }
        });
    }

    public String getHeadline() {
        return headline;
    }

    /** Destroys the ad: its content is gone. */
    public void a() {
        headline = null;
    }
}
