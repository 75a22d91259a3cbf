// Stand-in for the ad SDK's load error (no ad SDK here); b is the message.
package i4;

public class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
