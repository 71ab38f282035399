/*
 * Injects a BreathStatisticsBaseActivity once; the owner must be a BreathStatisticsActivity and
 * its g() result a BreathStatisticsInjector, or a ClassCastException is thrown.
 */
package app.breath;

import android.content.Context;

import net.zalrenor.app.features.breath.BreathStatisticsActivity;

public class BreathStatisticsInjectorListener implements r.a.f.b {
    public final BreathStatisticsBaseActivity owner;

    public BreathStatisticsInjectorListener(BreathStatisticsBaseActivity owner) {
        this.owner = owner;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public void a(Context context) {
        if (!owner.injected) {
            // Set before inject runs, so later callbacks skip it.
            owner.injected = true;
            ((BreathStatisticsInjector) owner.g()).inject((BreathStatisticsActivity) owner);
        }

    }
}
