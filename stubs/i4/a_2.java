// Stand-in for the ad SDK's ad error (no ad SDK here); b is the message.
package i4;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
