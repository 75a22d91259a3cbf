// Stand-in for the ad SDK's ad request (no ad SDK here).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
