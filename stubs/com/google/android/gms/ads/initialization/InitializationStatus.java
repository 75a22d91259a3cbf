// Stand-in for the ad SDK's start status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    private final String state;

    public InitializationStatus(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "Ads " + state;
    }
}
