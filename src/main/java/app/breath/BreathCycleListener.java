/*
 * Loops the breathing exercise: each time the animator it listens to ends, it restarts the
 * activity's breath animator while getAnimationStarted() is true, or else blanks the step label;
 * the start, repeat and cancel callbacks do nothing.
 */
package app.breath;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import net.zalrenor.app.features.breath.BreathActivity;

public final class BreathCycleListener implements Animator.AnimatorListener {
    public final BreathActivity activity;

    public BreathCycleListener(BreathActivity activity, ValueAnimator inhaleAnimator, ValueAnimator holdAnimator,
            ValueAnimator exhaleAnimator, ValueAnimator holdAfterExhaleAnimator) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    // Restarts the breathing cycle while it is running, otherwise clears the step label.
    @Override
    public void onAnimationEnd(Animator animator) {
        // Checked at end time, so clearing the started state lets the current cycle finish and
        // stop instead of starting again.
        if (activity.getAnimationStarted()) {
            Animator breathAnimator = activity.getBreathAnimator();
            // With no breath animator the cycle simply stops.
            if (breathAnimator != null) {
                breathAnimator.start();
            }
        } else {
            TextView stepView = BreathActivity.getBinding(activity).tvStep;
            stepView.setText("");
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
