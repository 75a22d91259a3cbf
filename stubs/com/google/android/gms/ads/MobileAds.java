// Stand-in for the ad SDK's start call: reports one start event later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static void initialize(Context context, events.EventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(new events.Event("started")));
    }
}
