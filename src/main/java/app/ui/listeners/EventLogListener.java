package app.ui.listeners;

public final class EventLogListener implements events.EventListener {
    public static final EventLogListener INSTANCE = new EventLogListener();

    @Override
    public final void onEvent(events.Event event) {
        // A null event throws NullPointerException here. The string is discarded.
        event.toString();
    }
}
