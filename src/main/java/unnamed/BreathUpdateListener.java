/*
 * Drives the breathing circle's size from a running float animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import net.zalrenor.app.features.breath.BreathActivity;

/**
 * Scales the breathing circle with the animated value. Target must be a BreathActivity; id 0 is
 * the inhale animator (0 to 1), id 1 the exhale animator (1 to 0).
 */
public final class BreathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int id;
    public final Object target;

    public BreathUpdateListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Both ids take this same path, so the animator's range alone decides whether the circle
        // grows or shrinks; a non-Float value throws ClassCastException.
        float scale = (Float) animation.getAnimatedValue();
        BreathActivity activity = (BreathActivity) this.target;
        // Equal X and Y keep the circle round; 0.5 halves it around its pivot.
        activity.getBinding().pbBreath.setScaleX(scale);
        activity.getBinding().pbBreath.setScaleY(scale);
    }
}
