/*
 * Mobile Ads initialization callback that only converts the status to a string and drops it, so it
 * has no visible effect; INSTANCE is the shared stateless copy.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SilentEventListener implements OnInitializationCompleteListener {
    public static final SilentEventListener INSTANCE = new SilentEventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus event) {
        String.valueOf(event);
    }
}
