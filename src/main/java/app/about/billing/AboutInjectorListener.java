/*
 * Performs the one-time injection of an AboutBaseActivity, which must really be an AboutActivity
 * or the cast throws ClassCastException.
 */
package app.about.billing;

import android.content.Context;

import net.zalrenor.app.features.common.about.AboutActivity;

public class AboutInjectorListener implements r.a.f.b {
    public final AboutBaseActivity activity;

    // Injects the activity once, as soon as its context is available.
    @Override
    public void a(Context context) {
        // The flag is set before inject runs, so later calls do nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((AboutInjector) activity.g()).inject((AboutActivity) activity);
        }
    }

    public AboutInjectorListener(AboutBaseActivity activity) {
        this.activity = activity;
    }
}
