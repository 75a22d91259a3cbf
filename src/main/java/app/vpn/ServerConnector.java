package app.vpn;

import de.blinkt.openvpn.core.OpenVPNService;
import de.dreamvpn.app.activity.MainActivity;

import app.ads.RemoteConfig;

/** Starts the VPN with a server's config and account; MainActivity follows the attempt. */
public final class ServerConnector {
    public static void connect(MainActivity activity, String config, String country, String username, String password) {
        activity.connecting = true;
        RemoteConfig.store.putString("connected_country", country);
        OpenVPNService.start(activity, config, username, password);
    }
}
