// Stand-in for the ad SDK's full-screen ad load callback (no ad SDK here): a failed, b loaded.
package q4;

public abstract class b_2 {
    public void a(i4.k_2 adLoadError) {
    }

    public void b(Object ad) {
    }
}
