/*
 * Injects a BreathSettingsBaseActivity once; the owner must be a BreathSettingsActivity and its
 * g() result a BreathSettingsInjector, or a ClassCastException is thrown.
 */
package app.breath;

import android.content.Context;

import net.zalrenor.app.features.breath.BreathSettingsActivity;

public class BreathSettingsInjectorListener implements r.a.f.b {
   public final BreathSettingsBaseActivity owner;

    public BreathSettingsInjectorListener(BreathSettingsBaseActivity owner) {
        this.owner = owner;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public void a(Context context) {
        if (!owner.injected) {
            // Set before inject runs, so later callbacks skip it.
            owner.injected = true;
            ((BreathSettingsInjector) owner.g()).inject((BreathSettingsActivity) owner);
        }

    }
}
