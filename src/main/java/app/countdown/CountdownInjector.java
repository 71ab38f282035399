/*
 * Injects the CountdownActivity on the first a(Context) call by casting the owner's g() result to
 * CountdownInjection.
 */
package app.countdown;

import android.content.Context;

import net.zalrenor.app.features.countdown.CountdownActivity;

public class CountdownInjector implements r.a.f.b {

    public final CountdownComponentActivity activity;

    public CountdownInjector(CountdownComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        if (!activity.injected) {
            // The flag is set before the call, so later calls do nothing even if injection threw.
            activity.injected = true;
            ((CountdownInjection) activity.g()).injectCountdownActivity((CountdownActivity) activity);
        }
    }
}
