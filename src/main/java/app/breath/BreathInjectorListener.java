package app.breath;

import android.content.Context;

import net.zalrenor.app.features.breath.BreathActivity;

/**
 * The owner must also be a BreathActivity, or the cast in a() throws.
 */
public class BreathInjectorListener implements r.a.f.b {
    public final BreathBaseActivity owner;

    // Injects the activity once, as soon as its context is available.
    @Override
    public void a(Context context) {
        // The flag is set before injecting, so a repeated callback is skipped.
        if (!owner.injected) {
            owner.injected = true;
            ((BreathInjector) owner.g()).inject((BreathActivity) owner);
        }

    }

    public BreathInjectorListener(BreathBaseActivity owner) {
        this.owner = owner;
    }
}
