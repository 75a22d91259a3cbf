package app.servers;

import app.ads.RemoteConfig;

/** The backup server that the config gives, kept encrypted with key 2 as it came. */
public final class ServerSettings {
    public static String getBackupServer() {
        return RemoteConfig.store.prefs.getString("backup_server", "");
    }

    public static String getBackupUsername() {
        return RemoteConfig.store.prefs.getString("backup_username", "");
    }

    public static String getBackupPassword() {
        return RemoteConfig.store.prefs.getString("backup_password", "");
    }
}
