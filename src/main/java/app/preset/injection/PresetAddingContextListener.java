/*
 * Injects a PresetAddingBaseActivity at most once: on the first call to a, it casts g()'s result
 * to PresetAddingComponent and passes the activity in as a PresetAddingActivity.
 */
package app.preset.injection;

import android.content.Context;

import net.zalrenor.app.features.preset.PresetAddingActivity;

public class PresetAddingContextListener implements r.a.f.b {
    public final PresetAddingBaseActivity activity;

    public PresetAddingContextListener(PresetAddingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The flag is set before inject, so repeated calls do nothing; wrong types throw
        // ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((PresetAddingComponent) activity.g()).inject((PresetAddingActivity) activity);
        }
    }
}
