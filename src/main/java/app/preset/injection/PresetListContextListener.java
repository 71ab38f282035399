/*
 * Injects a PresetListBaseActivity at most once: on the first call to a, it casts g()'s result to
 * PresetListComponent and passes the activity in as a PresetListActivity.
 */
package app.preset.injection;

import android.content.Context;

import net.zalrenor.app.features.preset.PresetListActivity;

public class PresetListContextListener implements r.a.f.b {
    public final PresetListBaseActivity activity;

    public PresetListContextListener(PresetListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The flag is set before inject, so repeated calls do nothing; wrong types throw
        // ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((PresetListComponent) activity.g()).inject((PresetListActivity) activity);
        }
    }
}
