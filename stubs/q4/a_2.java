// Stand-in for the ad SDK's full-screen (interstitial) ad: no ad is fetched or drawn.
// A load with a non-empty unit id succeeds, an empty one fails; showing reports shown, then
// dismissed. Every callback arrives later on the main looper, never inside the call.
package q4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class a_2 {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final String unitId;
    private i4.j_2 callback;

    private a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void a(Context context, String unitId, i4.e_2 request, b_2 loadCallback) {
        if (unitId == null || unitId.isEmpty()) {
            main.post(() -> loadCallback.a(new i4.k_2("No ad unit id")));
        } else {
            main.post(() -> loadCallback.b(new a_2(unitId)));
        }
    }

    public void b(i4.j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Log.i("Ads", "shown " + unitId);
        main.post(() -> {
            if (callback != null) callback.d();
        });
        main.post(() -> {
            if (callback != null) callback.b();
        });
    }
}
