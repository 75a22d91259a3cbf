package app.util;

import de.dreamvpn.app.activity.ConnectedTunActivity;

import app.ads.RemoteConfig;

public final class Resolver {
    /** The saved config address decrypted with the key of that index, else the default. */
    public static String resolve(ConnectedTunActivity keySource, int keyIndex, String defaultUrl) {
        String url = StringCipher.decrypt(keySource.getKey(keyIndex), RemoteConfig.getUrl());
        return url == null || url.isEmpty() ? defaultUrl : url;
    }
}
