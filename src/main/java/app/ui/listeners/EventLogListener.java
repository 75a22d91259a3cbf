/*
 * Receives the Mobile Ads initialization callback and only calls toString on the status,
 * discarding the result, so nothing is logged or stored; INSTANCE is a shared stateless copy.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EventLogListener implements OnInitializationCompleteListener {
    public static final EventLogListener INSTANCE = new EventLogListener();

    @Override
    public final void onInitializationComplete(InitializationStatus event) {
        event.toString();
    }
}
