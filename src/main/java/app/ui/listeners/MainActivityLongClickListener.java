/*
 * Long-press handler that starts a connection through the activity's connectionManager and returns
 * true, consuming the press so no normal click follows.
 */
package app.ui.listeners;

import android.view.View;

import de.dreamvpn.app.activity.MainActivity;

public class MainActivityLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainActivityLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        this.activity.connectionManager.connect();
        return true;
    }
}
