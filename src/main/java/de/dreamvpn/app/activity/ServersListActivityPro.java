/*
 * Holds the server list screen and the static helpers that store and read the encrypted server
 * list and the selected server. On creation, ServerLoader fills the list from the saved
 * preferences. The refresh button hands a ServerListTask to ServerSyncCallback, and the task
 * downloads the list from an address that the config resolves. Tapping an entry stores that
 * server's JSON through select and closes the screen. Both stored values are encrypted with
 * RemoteConfig's key 1, so every read goes through decrypt first.
 */
package de.dreamvpn.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.dreamvpn.app.R;

import java.net.URI;
import java.util.ArrayList;
import java.util.Objects;

import app.ads.RemoteConfig;
import app.tunnel.listeners.TunEventListener;
import app.ui.listeners.NavigationClickListener;
import app.ui.listeners.ServerRefreshResultHandler;
import app.ui.listeners.ServerSyncCallback;
import app.util.StringCipher;
import net.Result;
import net.SuccessResult;

/** The server list: the servers saved by the last refresh, each entry a JSON object (see README). */
public class ServersListActivityPro extends Activity {
    /**
     * Written by ServerLoader.load; ServerListTask compares the serverData reference before and
     * after the handler runs to detect that a new list was taken in.
     */
    public String serverData = "";
    public String configData = "";
    private ArrayAdapter<String> adapter;
    /**
     * Kept in the same order as the adapter's rows, so a tapped position indexes straight into it;
     * it is empty until load runs.
     */
    private JSONArray servers = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.servers_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Persists the chosen server before finish(), so the screen that reopens can read it
            // through selectedServer.
            select(servers.optJSONObject(position));
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        });
        ServerListTask task = new ServerListTask(this);
        // A refresh starts by feeding a plain Result into ServerSyncCallback, which drives the
        // task; the 0 is passed on as given.
        findViewById(R.id.btn_refresh).setOnClickListener(view -> new ServerSyncCallback(task, 0).onResult(new Result()));
        findViewById(R.id.btn_back).setOnClickListener(new NavigationClickListener(this));
        // Shows the list saved by the last refresh at once, without waiting for the network.
        new ServerLoader().load();
    }

    private static SharedPreferences saved(Context context) {
        return context.getSharedPreferences("YXBwX3ZhbHVlcw==", Context.MODE_PRIVATE);
    }

    private static String decrypt(String data) {
        // Decrypts with key 1; a null result becomes an empty string, so parse and the JSON
        // readers see unreadable text instead of null.
        return Objects.toString(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(1), data), "");
    }

    public static JSONArray savedServers(Context context) {
        // Static so other screens and tests can read the saved list without this activity running.
        return parse(decrypt(saved(context).getString("YXBwX2RldGFpbHM=", "")));
    }

    private static JSONArray parse(String serverData) {
        try {
            // Empty or malformed text throws here and yields an empty array, so callers never
            // receive null.
            return new JSONArray(serverData);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static void select(JSONObject server) {
        // Stored encrypted in the shared app settings and not in this screen's own preference
        // file.
        RemoteConfig.store.putString("selected_server", StringCipher.encrypt(RemoteConfig.connectedActivity.getKey(1), server.toString()));
    }

    public static JSONObject selectedServer() {
        try {
            // With nothing stored, or text that will not parse, the result is an empty JSONObject.
            return new JSONObject(decrypt(RemoteConfig.store.prefs.getString("selected_server", "")));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Lists the saved servers. */
    public class ServerLoader {
        /**
         * Reloads both stored values and rebuilds the adapter; each entry's row is its "name", or
         * an empty row when that key is missing.
         */
        public void load() {
            serverData = decrypt(saved(ServersListActivityPro.this).getString("YXBwX2RldGFpbHM=", ""));
            configData = decrypt(saved(ServersListActivityPro.this).getString("ZmlsZV9kZXRhaWxz", ""));
            servers = parse(serverData);
            adapter.clear();
            for (int i = 0; i < servers.length(); i++) {
                adapter.add(servers.optJSONObject(i).optString("name"));
            }
        }
    }

    /** Downloads the server list from the address that the config gave, read against the config's own address. */
    public static class ServerListTask {
        public final ServersListActivityPro activity;

        public ServerListTask(ServersListActivityPro activity) {
            this.activity = activity;
        }

        public void fetch() {
            // The saved config address is stored encrypted, so it is decrypted with the same key 1
            // used for the server data.
            String configUrl = String.valueOf(StringCipher.decrypt(RemoteConfig.connectedActivity.getKey(1), RemoteConfig.getUrlOrDefault()));
            String url = URI.create(configUrl).resolve(RemoteConfig.store.prefs.getString("servers_url", "")).toString();
            ServerRefreshResultHandler handler = new ServerRefreshResultHandler(this, 0);
            // Sent on RemoteConfig's shared Volley queue; network errors go to TunEventListener's
            // default listener instead of the handler.
            RemoteConfig.getRequestQueue().add(new StringRequest(Request.Method.GET, url, response -> {
                // Takes a reference snapshot: only an assignment of a new String by the handler
                // makes the comparison below differ.
                String before = activity.serverData;
                handler.onDataReceived(response);
                // The handler keeps the old serverData when the payload can't be read: no success then.
                if (activity.serverData != before) handler.onSuccess(new SuccessResult());
            }, TunEventListener.defaultListener));
        }
    }
}
