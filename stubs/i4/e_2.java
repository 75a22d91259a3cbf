// Stand-in for the ad SDK's ad request (no ad SDK here); its builder is a_2.
package i4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
