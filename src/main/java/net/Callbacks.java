/*
 * Holds the two listener interfaces that the network steps call: one for raw received data and one
 * for success.
 */
package net;

public final class Callbacks {
    public interface DataListener {
        void onDataReceived(Object data);
    }

    public interface SuccessListener {
        void onSuccess(SuccessResult result);
    }
}
