/*
 * Injects the CountdownSettingsActivity on the first a(Context) call, via the owner's g() result
 * cast to CountdownSettingsInjection.
 */
package app.countdown;

import android.content.Context;

import net.zalrenor.app.features.countdown.CountdownSettingsActivity;

public class CountdownSettingsInjector implements r.a.f.b {

    public final CountdownSettingsComponentActivity activity;

    public CountdownSettingsInjector(CountdownSettingsComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        if (!activity.injected) {
            // Setting the flag first means repeat calls are skipped even when the first injection
            // threw.
            activity.injected = true;
            ((CountdownSettingsInjection) activity.g()).injectCountdownSettingsActivity((CountdownSettingsActivity) activity);
        }
    }
}
