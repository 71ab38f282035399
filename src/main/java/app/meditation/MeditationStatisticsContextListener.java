/*
 * Injects a MeditationStatisticsBaseActivity at most once: on the first call to a, it casts g()'s
 * result to MeditationStatisticsComponent and passes the activity in as a
 * MeditationStatisticsActivity.
 */
package app.meditation;

import android.content.Context;

import net.zalrenor.app.features.meditation.MeditationStatisticsActivity;

public class MeditationStatisticsContextListener implements r.a.f.b {
    public final MeditationStatisticsBaseActivity activity;

    public MeditationStatisticsContextListener(MeditationStatisticsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The flag is set before inject, so repeated calls do nothing. A mismatched activity or
        // component type throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((MeditationStatisticsComponent) activity.g()).inject((MeditationStatisticsActivity) activity);
        }
    }
}
