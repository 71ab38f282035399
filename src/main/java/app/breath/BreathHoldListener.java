/*
 * Shows the hold label: when its animator starts, the activity's tvStep text becomes the hold
 * string, and it stays there until another listener or code sets it.
 */
package app.breath;

import android.animation.Animator;
import android.widget.TextView;

import net.zalrenor.app.features.breath.BreathActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class BreathHoldListener implements Animator.AnimatorListener {
    public final BreathActivity activity;

    public BreathHoldListener(BreathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Looked up through BreathActivity's static getBinding on each start.
        TextView stepView = BreathActivity.getBinding(activity).tvStep;
        stepView.setText(activity.getString(R.string.hold));
    }
}
