// Stand-in for the ad SDK's ad listener (no ad SDK here): e loaded, c failed, t clicked.
package i4;

public abstract class b_2 {
    public void e() {
    }

    public void c(k_2 adLoadError) {
    }

    public void t() {
    }
}
