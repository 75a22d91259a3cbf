/*
 * Keeps the blink animation going while MainActivity is unconnected: when an animation it listens
 * to ends, it starts blinkAnimator again unless the activity is connected or the animator is null.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import de.dreamvpn.app.activity.MainActivity;

public class RestartingAnimatorListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public RestartingAnimatorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        MainActivity main = this.activity;
        Animator connectingAnimator = main.blinkAnimator;
        if (connectingAnimator != null && !main.isConnected()) {
            this.activity.blinkAnimator.start();
        }
    }
}
