/*
 * Holds the listener interface that passes a Result from one step on to the next.
 */
package net;

public final class Dispatcher {
    public interface ResultListener {
        void onResult(Result result);
    }
}
