/*
 * Listener that accepts Play services task completions and Volley error responses and ignores
 * both. The three shared instances differ only in the constructor argument, which is not stored,
 * so they behave the same.
 */
package app.tunnel.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TunEventListener implements OnCompleteListener<Void>, Response.ErrorListener {
    public static final TunEventListener defaultListener;
    public static final TunEventListener secondListener;
    public static final TunEventListener thirdListener;

    @Override
    public void onComplete(Task<Void> task) {
    }

    @Override
    public void onErrorResponse(VolleyError response) {
    }

    public TunEventListener(int i) {
    }

    static {
        defaultListener = new TunEventListener(0);
        secondListener = new TunEventListener(1);
        thirdListener = new TunEventListener(2);
    }
}
