/*
 * Injects a MeditationSettingsBaseActivity at most once: on the first call to a, it casts g()'s
 * result to MeditationSettingsComponent and passes the activity in as a
 * MeditationSettingsActivity.
 */
package app.meditation;

import android.content.Context;

import net.zalrenor.app.features.meditation.MeditationSettingsActivity;

public class MeditationSettingsContextListener implements r.a.f.b {
    public final MeditationSettingsBaseActivity activity;

    public MeditationSettingsContextListener(MeditationSettingsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The flag is set before inject, so repeated calls do nothing. A wrong activity or
        // component type throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((MeditationSettingsComponent) activity.g()).inject((MeditationSettingsActivity) activity);
        }
    }
}
