package app.ads;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the update part of the config; says on the view that there is none when asked to. */
public class SecureResponseListener implements Response.Listener<String> {
    public final boolean showNoUpdate;
    public final View view;

    public SecureResponseListener(boolean showNoUpdate, View view) {
        this.showNoUpdate = showNoUpdate;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        try {
            FetchListener.saveUpdate(new JSONObject(response).getJSONObject("update"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (showNoUpdate && !FetchListener.isUpdateDue()) {
            Toast.makeText(view.getContext(), "No update available", Toast.LENGTH_SHORT).show();
        }
    }
}
