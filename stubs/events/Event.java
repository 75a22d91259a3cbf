// Stand-in for the ad SDK's start status.
package events;

public class Event {
    private final String state;

    public Event(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "Ads " + state;
    }
}
