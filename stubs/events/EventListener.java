// Stand-in for the ad SDK's start listener.
package events;

public interface EventListener {
    void onEvent(Event event);
}
