/*
 * Injects a BreathTechniquesBaseActivity once; the owner must be a BreathTechniquesActivity and
 * its g() result a BreathTechniquesInjector, or a ClassCastException is thrown.
 */
package app.breath;

import android.content.Context;

import net.zalrenor.app.features.breath.BreathTechniquesActivity;

public class BreathTechniquesInjectorListener implements r.a.f.b {
    public final BreathTechniquesBaseActivity owner;

    // Injects the activity once, as soon as its context is available.
    @Override
    public void a(Context context) {
        if (!owner.injected) {
            // Set before inject runs, so later callbacks skip it.
            owner.injected = true;
            ((BreathTechniquesInjector) owner.g()).inject((BreathTechniquesActivity) owner);
        }

    }

    public BreathTechniquesInjectorListener(BreathTechniquesBaseActivity owner) {
        this.owner = owner;
    }
}
