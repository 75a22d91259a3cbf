package app.ui.listeners;

public final class SilentEventListener implements events.EventListener {
    public static final SilentEventListener INSTANCE = new SilentEventListener();

    @Override
    public final void onEvent(events.Event event) {
        // String.valueOf tolerates a null event. The result is discarded.
        String.valueOf(event);
    }
}
