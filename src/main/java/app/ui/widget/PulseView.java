/*
 * Fades its alpha from 1 to 0.4 and back, 600 ms each way, without end. It starts on attach when
 * visible, or on play(). Stopping cancels the animator and restores full opacity.
 */
package app.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A placeholder that pulses while something loads or connects: from attach, or from play(), until stopped. */
public class PulseView extends FrameLayout {
    private final ObjectAnimator pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);

    public PulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pulse.setDuration(600L);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view hidden at attach time does not pulse until play() is called.
        if (getVisibility() == VISIBLE) play();
    }

    public void play() {
        pulse.start();
    }

    public void stopAnimation() {
        pulse.cancel();
        // Cancel leaves alpha wherever the fade stopped, so it is reset to fully opaque.
        setAlpha(1f);
    }

    public void stopShimmer() {
        stopAnimation();
    }
}
