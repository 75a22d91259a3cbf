package app.tunnel.listeners;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.myUtils.sqlite;

import app.ads.RemoteConfig;

public final class TunEventListener implements OnCompleteListener<Void>, Response.ErrorListener {
    public static final TunEventListener defaultListener;
    public static final TunEventListener secondListener;
    public static final TunEventListener thirdListener;

    @Override
    public void onComplete(Task<Void> task) {
        Activity activity = ConnectedTunActivity.instance;
    }

    @Override
    public void onErrorResponse(VolleyError response) {
        sqlite store = RemoteConfig.store;
    }

    public TunEventListener(int i) {
    }

    static {
        defaultListener = new TunEventListener(0);
        secondListener = new TunEventListener(1);
        thirdListener = new TunEventListener(2);
    }
}
