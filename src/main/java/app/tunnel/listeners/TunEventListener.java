package app.tunnel.listeners;

import android.app.Activity;

import de.dreamvpn.app.activity.ConnectedTunActivity;
import de.dreamvpn.app.myUtils.sqlite;

import app.ads.RemoteConfig;

public final class TunEventListener implements q7.a_2, o2.p_2.a_2 {
    public static final TunEventListener defaultListener;
    public static final TunEventListener secondListener;
    public static final TunEventListener thirdListener;

    @Override
    public void b(q7.k_2 task) {
        Activity activity = ConnectedTunActivity.instance;
    }

    @Override
    public void a(o2.t_2 response) {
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
