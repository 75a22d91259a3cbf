// Stand-in for the ad SDK's full-screen content callback (no ad SDK here):
// a clicked, b dismissed, c failed to show, d shown.
package i4;

public abstract class j_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }
}
