// Stand-in for the OpenVPN engine's service (a device-level VPN, not rebuilt here): no tunnel is
// made. Starting with a config, user and password goes WAIT, AUTH, then CONNECTED; an empty one
// goes back to NOPROCESS. Each change of the status I reaches stateListener on the main looper.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class OpenVPNService {
    public static String I = "NOPROCESS";
    public static Runnable stateListener;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Object steps = new Object();

    public static void start(Context context, String config, String username, String password) {
        main.removeCallbacksAndMessages(steps);
        boolean connects = !config.isEmpty() && !username.isEmpty() && !password.isEmpty();
        setStatus("WAIT");
        main.postAtTime(() -> setStatus("AUTH"), steps, SystemClock.uptimeMillis() + 500L);
        main.postAtTime(() -> setStatus(connects ? "CONNECTED" : "NOPROCESS"), steps, SystemClock.uptimeMillis() + 1000L);
    }

    public static void stop(Context context) {
        main.removeCallbacksAndMessages(steps);
        setStatus("NOPROCESS");
    }

    private static void setStatus(String status) {
        I = status;
        Runnable listener = stateListener;
        if (listener != null) main.post(listener);
    }
}
